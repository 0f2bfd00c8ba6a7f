/*
 * Binds a question card with a free-text answer to a QuestionTextAnswerCardModel. The model
 * supplies the title, hint, answer text, error message and background, and its submission and
 * required flags drive which views are enabled or visible. setData registers the model for
 * property changes, and onChangeData turns each reported property into a bit in mDirtyFlags.
 * executeBindings later copies and clears those bits and refreshes only the views whose mask
 * matches. Typed text flows back through the inverse listener into setAnswerText and through
 * OnTextChangedImpl into the model's onTextChanged, while clicks on the card, save and dismiss
 * buttons all arrive in _internalCallbackOnClick.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class QuestionsTextInputVieModelImpl extends QuestionsTextInputVieModel implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views to resolve
     * beyond the eight tagged ones.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final CardView mboundView0;
    /**
     * mboundView3 is the answer container whose background switches between the error and spinner
     * gradients; mboundView4 is the answer field itself.
     */
    public final RelativeLayout mboundView3;
    public final TextInputEditTextNoAutofill mboundView4;
    // listeners
    public OnTextChangedImpl mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.answerText
            //         is data.setAnswerText((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // The model is read at change time, so typed text goes to whichever model is bound
            // now; with no model bound the text is not stored anywhere.
            QuestionTextAnswerCardModel data = mData;
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setAnswerText(callbackArg_0);
            }
        }
    };
    /**
     * Starts as -1 with every bit set; the constructor's invalidateAll narrows it to 0x40, and
     * each executeBindings pass resets it to 0 after copying it.
     */
    public long mDirtyFlags = -1;

    public QuestionsTextInputVieModelImpl(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped, matching indices 0 to 7 read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public QuestionsTextInputVieModelImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field is declared: slot 0, which setData uses for the model. Index 0 is the
        // card root, 1 the title, 2 the error text, 3 the answer container, 4 the answer field, 5
        // save, 6 dismiss and 7 the progress bar.
        super(bindingComponent, root, 1
        , (Button) bindings[6]
        , (Button) bindings[5]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[7]
        , (TextView) bindings[1]
        );
        this.buttonDismiss.setTag(null);
        this.buttonSave.setTag(null);
        this.errorMessage.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInputEditTextNoAutofill) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingCardBody1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 2);
        // These source ids are what _internalCallbackOnClick switches on: 2 goes to save, 3 to
        // dismiss and 1 to the card root.
        mCallback56 = new OnClickListener(this, 3);
        mCallback54 = new OnClickListener(this, 1);
        // Without this first full pass, the save and dismiss buttons would never get listeners,
        // since only the 0x40 bit set here attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit; every mask tested in executeBindings includes it,
                // so the next pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 77 and 72 select the two variables; any other id returns false so the caller knows
        // it was not handled here.
        if (77 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((QuestionTextAnswerCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
    }
    public void setData(QuestionTextAnswerCardModel Data) {
        // Registering in slot 0 routes the model's property notifications to onFieldChange; bit
        // 0x1 then makes every model-dependent block run on the next pass.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((QuestionTextAnswerCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(QuestionTextAnswerCardModel Data, int fieldId) {
        // Field id 0 means all properties changed, so it sets the same 0x1 bit as a new model.
        // Each other id maps to one bit and one block of executeBindings: 141 to 0x4 (submission
        // in process), 99 to 0x8 (failure text), 33 to 0x10 (submission error), 24 to 0x20 (answer
        // text). Unknown ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 24) {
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
        // Copying and clearing under the lock means changes reported during this pass set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataAnswerText = null;
        String dataGetHelpText = null;
        boolean dataSubmissionError = false;
        Drawable mboundView3AndroidDrawableGradientEditorErrorMboundView3AndroidDrawableGradientSpinner = null;
        int dataSubmissionInProcessViewVISIBLEViewINVISIBLE = 0;
        String dataFailureText = null;
        QuestionTextAnswerCardModel data = mData;
        boolean dataRequiredQuestion = false;
        int dataRequiredQuestionViewGONEViewVISIBLE = 0;
        boolean androidIsNotBlankDataFailureText = false;
        String dataGetTitle = null;
        boolean dataSubmissionInProcess = false;
        boolean dataSubmissionInProcessBooleanFalse = false;
        OnTextChangedImpl dataAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedInt1AndroidDatabindingAdaptersTextViewBindingAdapterOnTextChange = null;
        int dataFailureTextViewVISIBLEViewGONE = 0;

        // Example: a change with field id 99 sets only 0x8. It passes 0x7d and 0x49, so only the
        // failure text is recomputed and only the error message is updated, while 0x41, 0x45, 0x51
        // and 0x61 all miss.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Title, help text, the text-change callback and the required flag refresh only on a
            // new model or a full rebind, not on single-property changes.
            if ((dirtyFlags & 0x41L) != 0) {
                if (data != null) {
                    // read data.getTitle()
                    dataGetTitle = data.getTitle();
                    // read data.getHelpText()
                    dataGetHelpText = data.getHelpText();
                    // the text change listener is created once and reused
                    if (mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    dataAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedInt1AndroidDatabindingAdaptersTextViewBindingAdapterOnTextChange = mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(data);
                    // read data.requiredQuestion
                    dataRequiredQuestion = data.getRequiredQuestion();
                }
                if(dataRequiredQuestion) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read data.requiredQuestion ? View.GONE : View.VISIBLE
                dataRequiredQuestionViewGONEViewVISIBLE = (dataRequiredQuestion) ? View.GONE : View.VISIBLE;
            }
            // With no model, submission in process counts as false, so the buttons, answer field
            // and card stay enabled and the progress bar stays INVISIBLE.
            if ((dirtyFlags & 0x45L) != 0) {
                    // read data != null ? data.submissionInProcess : false
                    dataSubmissionInProcess = (data != null) ? data.getSubmissionInProcess() : false;
                    if(dataSubmissionInProcess) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                // read !data.submissionInProcess
                dataSubmissionInProcessBooleanFalse = !dataSubmissionInProcess;
                // read data.submissionInProcess ? View.VISIBLE : View.INVISIBLE
                dataSubmissionInProcessViewVISIBLEViewINVISIBLE = (dataSubmissionInProcess) ? View.VISIBLE : View.INVISIBLE;
            }
            // isNotBlank treats null, empty and whitespace-only text alike: a failure text of
            // three spaces leaves the error message GONE.
            if ((dirtyFlags & 0x49L) != 0) {
                    // read data != null ? data.getFailureText() : null
                    dataFailureText = (data != null) ? data.getFailureText() : null;
                // read StringUtils.isNotBlank(data.getFailureText())
                androidIsNotBlankDataFailureText = StringUtils.isNotBlank(dataFailureText);
                if(androidIsNotBlankDataFailureText) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read StringUtils.isNotBlank(data.getFailureText()) ? View.VISIBLE : View.GONE
                dataFailureTextViewVISIBLEViewGONE = (androidIsNotBlankDataFailureText) ? View.VISIBLE : View.GONE;
            }
            // With no model, dataAnswerText keeps its null default, so the answer field is set to
            // null text.
            if ((dirtyFlags & 0x61L) != 0 && data != null) {
                    // read data.getAnswerText()
                    dataAnswerText = data.getAnswerText();
            }
            // A submission error swaps the container's background to the error gradient; with no
            // error, or no model, the spinner gradient is used.
            if ((dirtyFlags & 0x51L) != 0) {
                // read data != null ? data.getSubmissionError() : false
                dataSubmissionError = (data != null) ? data.getSubmissionError() : false;
                if(dataSubmissionError) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read data.getSubmissionError() ? @drawable/gradient_editor_error : @drawable/gradient_spinner
                mboundView3AndroidDrawableGradientEditorErrorMboundView3AndroidDrawableGradientSpinner = dataSubmissionError ? ViewDataBinding.getDrawableFromResource(mboundView3, R.drawable.gradient_editor_error) : ViewDataBinding.getDrawableFromResource(mboundView3, R.drawable.gradient_spinner);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {
            // While a submission is in process, both buttons and the answer field are disabled and
            // the progress bar shows. The third argument to setOnClick also makes the card root
            // not clickable.
            this.buttonDismiss.setEnabled(dataSubmissionInProcessBooleanFalse);
            this.buttonSave.setEnabled(dataSubmissionInProcessBooleanFalse);
            this.loading.setVisibility(dataSubmissionInProcessViewVISIBLEViewINVISIBLE);
            ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback54, dataSubmissionInProcessBooleanFalse);
            this.mboundView4.setEnabled(dataSubmissionInProcessBooleanFalse);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A required question sets the dismiss button to GONE; otherwise it is VISIBLE.
            this.buttonDismiss.setVisibility(dataRequiredQuestionViewGONEViewVISIBLE);
            this.mboundView4.setHint(dataGetHelpText);
            // This installs the model's onTextChanged callback and the inverse listener that
            // writes typed text back through setAnswerText; the before-change and after-change
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, dataAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedInt1AndroidDatabindingAdaptersTextViewBindingAdapterOnTextChange, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setText(this.ratingCardBody1, dataGetTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The three callbacks are final and never depend on the model, so they are attached
            // only on a full rebind.
            this.buttonDismiss.setOnClickListener(mCallback56);
            this.buttonSave.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.errorMessage.setVisibility(dataFailureTextViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.errorMessage, dataFailureText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView3, mboundView3AndroidDrawableGradientEditorErrorMboundView3AndroidDrawableGradientSpinner);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dataAnswerText);
        }
    }
    // callback impls
    public final View.OnClickListener mCallback55;
    public final View.OnClickListener mCallback56;
    public final View.OnClickListener mCallback54;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read at click time; with none bound, every click is ignored.
        QuestionTextAnswerCardModel data1 = mData;

        switch (sourceId) {
            case 2: {
                // save button
                if (data1 != null) {
                    data1.onSaveClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // dismiss button
                if (data1 != null) {
                    data1.dismissQuestions(callbackArg_0);
                }
                break;
            }
            case 1: {
                // card root
                if (data1 != null) {
                    data1.onCardClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Adapts the model's onTextChanged to TextViewBindingAdapter.OnTextChanged. One instance is
     * kept in the listener field and re-pointed at each new model.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        public QuestionTextAnswerCardModel value;
        public OnTextChangedImpl setValue(QuestionTextAnswerCardModel value) {
            this.value = value;
            // Returning null for a null model makes setTextWatcher attach no OnTextChanged
            // callback, so onTextChanged below only runs with a model set.
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            this.value.onTextChanged(s, start, before, count);
        }
    }
}
