/*
 * Keeps a question card's views in step with a QuestionModel. setData registers the model at
 * observer slot 0, and the model's property notices arrive through onFieldChange and onChangeData
 * as bits in mDirtyFlags. executeBindings later turns those bits into updates of the title, error
 * message, hint and answer text. Edits flow the other way through the watcher on the edit field,
 * which passes each change to the model's onTextChanged and copies the text back with
 * setAnswerText. Every write to mDirtyFlags happens under the instance lock.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;

import org.apache.commons.lang3.StringUtils;

public class QuestionsCardViewModelImpl extends QuestionsCardViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final TextInputEditTextNoAutofill mboundView3;
    // listeners
    public OnTextChangedImpl mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.answerText
            //         is data.setAnswerText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            QuestionModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setAnswerText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // status bit map
    public long mDirtyFlags = -1;

    public QuestionsCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Four views are found under the root; slot 3 is the edit field kept here and the other three
     * go to the base class, while the 1 is the number of observed objects, matching the single
     * slot 0 used by setData and onFieldChange.
     */
    public QuestionsCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.emailLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView3 = (TextInputEditTextNoAutofill) bindings[3];
        this.mboundView3.setTag(null);
        this.questionTitle.setTag(null);
        setRootTag(root);
        // The first pass runs before any model is set, so the texts are set to null and the error
        // message is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so this bit rebinds every view.
            mDirtyFlags = 0x20L;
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
            setData((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(QuestionModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask too, so a new model refreshes all views and installs a
            // fresh text watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((QuestionModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each property id to its own dirty bit, and id 0 (all properties) sets 0x1 as a new
     * model would; an unknown id returns false and requests no rebind.
     */
    public final boolean onChangeData(QuestionModel data, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        if (fieldId == 124) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // failureText
        if (fieldId == 99) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // helpText
        if (fieldId == 136) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // answerText
        if (fieldId == 24) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a notice that arrives while
            // the views update sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data.title
        java.lang.String dataTitle = null;
        // data.answerText
        java.lang.String dataAnswerText = null;
        // data
        QuestionModel data = mData;
        // data.failureText
        java.lang.String dataFailureText = null;
        // data.helpText
        java.lang.String dataHelpText = null;
        // data::onTextChanged
        OnTextChangedImpl dataOnTextChanged = null;
        // StringUtils.isNotBlank(data.failureText) ? View.VISIBLE : View.GONE
        int errorMessageVisibility = View.VISIBLE;

        // 0x3f covers bits 0x1 to 0x20, and each test below is 0x21 plus one property bit; a
        // failureText notice (0x4), for example, passes only the 0x25 test.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (data != null) {
                    if (mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    // One listener object is reused and only re-pointed at the current model; with
                    // no model dataOnTextChanged stays null.
                    dataOnTextChanged = mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(data);
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (data != null) {
                    // read data.failureText
                    dataFailureText = data.getFailureText();
                }

                // isNotBlank is false for null, empty or whitespace-only text, so a failure text
                // of "  " leaves the error message GONE while "Invalid" makes it VISIBLE.
                boolean dataFailureTextNotBlank = StringUtils.isNotBlank(dataFailureText);
                if((dirtyFlags & 0x25L) != 0) {
                    if(dataFailureTextNotBlank) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                errorMessageVisibility = ((dataFailureTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    // read data.helpText
                    dataHelpText = data.getHelpText();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.answerText
                    dataAnswerText = data.getAnswerText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            this.errorMessage.setVisibility(errorMessageVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, dataFailureText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView3.setHint(dataHelpText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dataAnswerText);
        }
        // The watcher is replaced only for a new model or a full pass; the inverse listener handed
        // in alongside reads mData itself when it fires.
        if ((dirtyFlags & 0x21L) != 0) {
            QuestionModel.initEditText(this.mboundView3, data);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, dataOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.questionTitle, dataTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        public QuestionModel value;
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }
        public OnTextChangedImpl setValue(QuestionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.title
        flag 2 (0x4L): data.failureText
        flag 3 (0x8L): data.helpText
        flag 4 (0x10L): data.answerText
        flag 5 (0x20L): null
        flag 6 (0x40L): !StringUtils.isNotBlank(data.failureText)
        flag 7 (0x80L): StringUtils.isNotBlank(data.failureText)
    flag mapping end*/
}
