/*
 * Binds a drop-down question card to a QuestionDropDownCardModel, whose title, failure text,
 * submission state, options and selected position drive the card's texts, visibility, enabled
 * state, background and spinner. Property notices set bits in mDirtyFlags through onChangeData,
 * and executeBindings reads the bits once and updates only the views whose mask matches. Input
 * flows back three ways: the spinner selection goes to setPosition, the save button calls
 * onSaveClicked, and focus changes on the focus receiver go to the model's focus listener. Each of
 * these looks up mData when the event fires.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AbsSpinnerBindingAdapter;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.generated.callback.OnFocusChangeListener;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class QuestionsDropDownVieModelImpl extends QuestionsDropDownVieModel implements OnFocusChangeListener.Listener, OnClickListener.Listener  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final RelativeLayout mboundView4;
    public final CardView mboundView0;
    // listeners
    public final View.OnClickListener mCallback95;
    public final View.OnFocusChangeListener mCallback94;
    // Inverse Binding Event Handlers
    public InverseBindingListener ratingCardUserRating1androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.position
            //         is data.setPosition((int) callbackArg_0)
            int callbackArg_0 = ratingCardUserRating1.getSelectedItemPosition();
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            QuestionDropDownCardModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setPosition(((int) (callbackArg_0)));
            }
        }
    };

    // status bit map
    public long mDirtyFlags = -1;

    public QuestionsDropDownVieModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Nine views found under the root are split by index: 7 dismiss, 6 save, 3 error message, 1
     * focus receiver, 8 loading, 2 title text and 5 spinner go to the base class. The card at 0
     * and the layout at 4, whose background shows the submission error, are kept here.
     */
    public QuestionsDropDownVieModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[7], (Button) bindings[6], (TextView) bindings[3], (LinearLayout) bindings[1], (ProgressBar) bindings[8], (TextView) bindings[2], (Spinner) bindings[5]);
        this.buttonDismiss.setTag(null);
        this.buttonSave.setTag(null);
        this.errorMessage.setTag(null);
        this.focusReceiver.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingCardBody1.setTag(null);
        this.ratingCardUserRating1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new OnFocusChangeListener(this, 1);
        mCallback95 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings and is the only bit that installs the
            // listeners, so only a full pass attaches them.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // data
        if (72 == variableId) {
            setData((QuestionDropDownCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(QuestionDropDownCardModel Data) {
        // Re-points observer slot 0, the only slot this binding uses, at the new model.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is in every mask except the listener-only 0x40 test, so a new model refreshes
            // all shown values but leaves the installed listeners in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((QuestionDropDownCardModel) object, fieldId);
        }
        return false;
    }

    /**
     * Gives each observed property its own bit: 0x2 failure text, 0x4 submission error, 0x8
     * submission in progress, 0x10 position and 0x20 options, while id 0 (all properties) sets
     * 0x1. Title and requiredQuestion have no bit, so only a new model, an all-properties notice
     * or a full pass refreshes them, and an unknown id returns false.
     */
    public final boolean onChangeData(QuestionDropDownCardModel data, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // failureText
        if (fieldId == 99) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // submissionError
        if (fieldId == 33) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // submissionInProcess
        if (fieldId == 141) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // position
        if (fieldId == 113) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // options
        if (fieldId == 18) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step keeps any notice that arrives
            // during the view updates for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data.position
        int dataPosition = 0;
        // data
        QuestionDropDownCardModel data = mData;
        // data.failureText
        java.lang.String dataFailureText = null;
        // data.options
        java.lang.String[] dataOptions = null;
        // !data.submissionInProcess
        boolean dataSubmissionInProcessBooleanNotData = false;
        // data.title
        java.lang.String dataTitle = null;
        // data.submissionInProcess ? View.VISIBLE : View.INVISIBLE
        int loadingVisibility = View.VISIBLE;
        // data.requiredQuestion ? View.GONE : View.VISIBLE
        int buttonDismissVisibility = View.VISIBLE;
        // StringUtils.isNotBlank(data.failureText) ? View.VISIBLE : View.GONE
        int errorMessageVisibility = View.VISIBLE;
        // data.submissionError ? @drawable/gradient_editor_error : @drawable/gradient_spinner
        Drawable mboundView4Background = null;

        // 0x7f covers bits 0x1 through 0x40, and each test below pairs 0x41 with at most one
        // property bit; a position notice (0x10), for example, passes only 0x51 and so moves just
        // the spinner selection.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (data != null) {
                    // read data.position
                    dataPosition = data.getPosition();
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // data.requiredQuestion
                boolean dataRequiredQuestion = false;
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.requiredQuestion
                    dataRequiredQuestion = data.getRequiredQuestion();
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(dataRequiredQuestion) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // A required question hides the dismiss button (GONE), and any other question
                // shows it; with no model, dataRequiredQuestion stays false and the button shows.
                buttonDismissVisibility = ((dataRequiredQuestion) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // data.submissionInProcess
                boolean dataSubmissionInProcess = false;
                if (data != null) {
                    // read data.submissionInProcess
                    dataSubmissionInProcess = data.getSubmissionInProcess();
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(dataSubmissionInProcess) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read !data.submissionInProcess
                dataSubmissionInProcessBooleanNotData = (!dataSubmissionInProcess);
                // While a submission runs, the loading bar is VISIBLE and the negated value
                // disables dismiss, save and the spinner. Otherwise the bar is INVISIBLE, keeping
                // its space, and the controls are enabled.
                loadingVisibility = ((dataSubmissionInProcess) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (data != null) {
                    // read data.failureText
                    dataFailureText = data.getFailureText();
                }

                // isNotBlank treats null, empty and whitespace-only text alike, so the error
                // message is GONE unless the failure text has a visible character.
                boolean dataFailureTextNotBlank = StringUtils.isNotBlank(dataFailureText);
                if((dirtyFlags & 0x43L) != 0) {
                    if(dataFailureTextNotBlank) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                errorMessageVisibility = ((dataFailureTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x45L) != 0) {
                // data.submissionError
                boolean dataSubmissionError = false;
                if (data != null) {
                    // read data.submissionError
                    dataSubmissionError = data.getSubmissionError();
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(dataSubmissionError) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // The error gradient is chosen when submissionError is true; otherwise, and also
                // when no model is set, the spinner gradient is used.
                mboundView4Background = ((dataSubmissionError) ? ViewDataBinding.getDrawableFromResource(this.mboundView4, R.drawable.gradient_editor_error) : ViewDataBinding.getDrawableFromResource(this.mboundView4, R.drawable.gradient_spinner));
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (data != null) {
                    // read data.options
                    dataOptions = data.getOptions();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {
            this.buttonDismiss.setEnabled(dataSubmissionInProcessBooleanNotData);
            this.buttonSave.setEnabled(dataSubmissionInProcessBooleanNotData);
            this.loading.setVisibility(loadingVisibility);
            this.ratingCardUserRating1.setEnabled(dataSubmissionInProcessBooleanNotData);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.buttonDismiss.setVisibility(buttonDismissVisibility);
            TextViewBindingAdapter.setText(this.ratingCardBody1, dataTitle);
        }
        // Listeners are attached only on a full pass (bit 0x40), and a later setData needs no
        // reattachment because they read mData when they fire.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonSave.setOnClickListener(mCallback95);
            this.focusReceiver.setOnFocusChangeListener(mCallback94);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.ratingCardUserRating1, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, ratingCardUserRating1androidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.errorMessage.setVisibility(errorMessageVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, dataFailureText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.ratingCardUserRating1, dataPosition);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Options replace the spinner's entries; with no model the array stays null.
            AbsSpinnerBindingAdapter.setEntries(this.ratingCardUserRating1, dataOptions);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        QuestionDropDownCardModel data = mData;

        // The save click reaches the model only while one is set, and sourceId is not checked
        // because this binding has a single click listener.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.onSaveClicked(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        QuestionDropDownCardModel data = mData;
        // data.focusChangeListener
        FocusChangeListenerDataBinding dataFocusChangeListener = null;
        // data.focusChangeListener != null
        boolean dataFocusChangeListenerJavaLangObjectNull = false;

        // A focus change is forwarded only when both the model and its focus listener exist; if
        // either is missing, the event is dropped.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            dataFocusChangeListener = data.getFocusChangeListener();

            dataFocusChangeListenerJavaLangObjectNull = (dataFocusChangeListener) != (null);
            if (dataFocusChangeListenerJavaLangObjectNull) {
                dataFocusChangeListener.onFocusChange(callbackArg_0, callbackArg_1);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.failureText
        flag 2 (0x4L): data.submissionError
        flag 3 (0x8L): data.submissionInProcess
        flag 4 (0x10L): data.position
        flag 5 (0x20L): data.options
        flag 6 (0x40L): null
        flag 7 (0x80L): !StringUtils.isNotBlank(data.failureText)
        flag 8 (0x100L): StringUtils.isNotBlank(data.failureText)
        flag 9 (0x200L): !data.requiredQuestion
        flag 10 (0x400L): data.requiredQuestion
        flag 11 (0x800L): !data.submissionError
        flag 12 (0x1000L): data.submissionError
        flag 13 (0x2000L): !data.submissionInProcess
        flag 14 (0x4000L): data.submissionInProcess
        flag 15 (0x8000L): !data.submissionInProcess
        flag 16 (0x10000L): data.submissionInProcess
    flag mapping end*/
}
