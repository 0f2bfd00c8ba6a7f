/*
 * Binds a DatePickerQuestionModel to a question card with a title, a date text view
 * (focusReceiver) that shows the help text as its hint, and an error message that appears only
 * when the failure text is non-blank. Setters and model property changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and refreshes only the
 * views whose masks match. Text edits flow back into the model through an inverse listener, and
 * focus changes on focusReceiver are passed on to the model's own focus listener.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the focus callback Listener, so focus events from mCallback19 come back to
 * _internalCallbackOnFocusChange in this class.
 */
public class QuestionsCardDatePickerViewModelImpl extends QuestionsCardDatePickerViewModel implements com.weldatra.advodroid.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index
     * mapping.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    public final View.OnFocusChangeListener mCallback19;
    // Inverse Binding Event Handlers
    public android.databinding.InverseBindingListener focusReceiverandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when focusReceiver's text changes and copies that text into the model with
        // setDisplayDate. If no model is bound, the text is not recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of data.displayDate
            //         is data.setDisplayDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(focusReceiver);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setDisplayDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Listener Stubs
    public QuestionsCardDatePickerViewModelImpl.OnTextChangedImpl mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    /**
     * Collects the 4 tagged views of the layout into an array and passes it to the main
     * constructor.
     */
    public QuestionsCardDatePickerViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public QuestionsCardDatePickerViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 is needed because the model is the only observable this binding
        // watches; setData registers it as local field 0.
        super(bindingComponent, root, 1
                , ((android.widget.LinearLayout) bindings[0])
                , ((android.widget.TextView) bindings[2])
                , ((android.widget.TextView) bindings[3])
                , ((android.widget.TextView) bindings[1])
        );
        // Clears the tags mapBindings used to find these views; setRootTag then links this binding
        // to the root view.
        this.emailLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.focusReceiver.setTag(null);
        this.questionTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.weldatra.advodroid.generated.callback.OnFocusChangeListener(this, 1);
        // mCallback19 is created before this call because the 0x40 pass that invalidateAll
        // schedules installs it on focusReceiver. Even with no model, that first pass leaves the
        // texts null and the error GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing: 0x40 alone matches every mask in executeBindings, so
                // any earlier bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a refresh is still pending; this binding has no included child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 72 is the data model and 120 is the fragment manager. Any other id returns
        // false, so the caller learns this layout has no such variable.
        if (120 == variableId) {
            setFm((android.support.v4.app.FragmentManager) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment manager. No dirty bit is set and executeBindings never reads mFm,
     * so no rebind follows.
     */
    public void setFm(android.support.v4.app.FragmentManager Fm) {
        this.mFm = Fm;
    }

    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel Data) {
        // Moves the property-change subscription to Data as local field 0, so the model's
        // notifications arrive in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every model mask, so a new model refreshes the title, hint, date,
            // error and text watcher, but not the focus listener, which needs 0x40.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to the dirty bit given in the flag mapping: 0 (all properties) to
     * 0x1, 124 (title) to 0x4, 99 (failure text) to 0x8, 136 (help text) to 0x10 and 110 (display
     * date) to 0x20. Returning true tells the base class that a rebind is needed; unknown ids
     * return false and change nothing.
     */
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 110) {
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
        // Copies and clears the bits under the lock, so changes that arrive while the views are
        // being updated set fresh bits for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel data = mData;
        // data.getFailureText()
        java.lang.String dataGetFailureText = null;
        // StringUtils.isNotBlank(data.getFailureText())
        boolean dataGetFailureTextNotBlank = false;
        // StringUtils.isNotBlank(data.getFailureText()) ? View.VISIBLE : View.GONE
        int errorMessageVisibility = 0;
        // data.getDisplayDate()
        java.lang.String dataGetDisplayDate = null;
        // data.title
        java.lang.String dataTitle = null;
        // data.helpText
        java.lang.String dataHelpText = null;
        // data::onTextChanged
        QuestionsCardDatePickerViewModelImpl.OnTextChangedImpl dataOnTextChanged = null;

        // 0x7d is the union of every mask below, so when nothing matches, no model getter is
        // called. For example, a help-text change alone gives 0x10: it passes here and only at the
        // 0x51 test, so only the hint is reread.
        if ((dirtyFlags & 0x7dL) != 0) {


            if (((dirtyFlags & 0x61L) != 0)) {

                    if (data != null) {
                        // read data.getDisplayDate()
                        dataGetDisplayDate = data.getDisplayDate();
                    }
            }
            // With a null model, or failure text that is null, empty or whitespace only,
            // isNotBlank returns false and the error view becomes GONE. Any text with a visible
            // character makes it VISIBLE.
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (data != null) {
                        // read data.getFailureText()
                        dataGetFailureText = data.getFailureText();
                    }

                    // read StringUtils.isNotBlank(data.getFailureText())
                    dataGetFailureTextNotBlank = StringUtils.isNotBlank(dataGetFailureText);
                if ((dirtyFlags & 0x49L) != 0) {
                    if (dataGetFailureTextNotBlank) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // the error message is shown only when there is failure text
                    errorMessageVisibility = ((dataGetFailureTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (data != null) {
                        // read data.helpText
                        dataHelpText = data.getHelpText();
                    }
            }
            // The text watcher is rewired only when the model changes or on a full invalidation. A
            // single stub object is created once and reused, pointed at the current model by
            // setValue, and dataOnTextChanged stays null when there is no model.
            if (((dirtyFlags & 0x41L) != 0)) {

                if (data != null) {

                    if (mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new QuestionsCardDatePickerViewModelImpl.OnTextChangedImpl();
                    }
                    dataOnTextChanged = mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(data);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {

            // Visibility and text share the 0x49 mask, so both always come from the same
            // getFailureText read.
            this.errorMessage.setVisibility(errorMessageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, dataGetFailureText);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full invalidation installs the focus listener. It never has to follow the
            // model because the callback reads mData at the moment focus changes.
            this.focusReceiver.setOnFocusChangeListener(mCallback19);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.focusReceiver.setHint(dataHelpText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.focusReceiver, dataGetDisplayDate);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Runs whenever the model is replaced or everything is invalidated: touch handling is
            // set up for the current model, which may be null. The inverse listener is attached
            // together with the text watcher, so user edits reach setDisplayDate.
            com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel.initOnTouch(this.focusReceiver, data);
                    android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.focusReceiver, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)dataOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)focusReceiverandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, dataTitle);
        }
    }
    // callback impls
    // callback: 1
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // data.getFocusChangeListener()
        com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding dataGetFocusChangeListener = null;
        // data.getFocusChangeListener() != null
        boolean dataGetFocusChangeListenerJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        // Reads mData when the event happens, not at bind time, so the current model's listener
        // receives it. sourceId is not checked because only one callback (id 1) exists. With no
        // model, or a model without a listener, the event is dropped.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            // read data.getFocusChangeListener()
            dataGetFocusChangeListener = data.getFocusChangeListener();

            dataGetFocusChangeListenerJavaLangObjectNull = (dataGetFocusChangeListener) != (null);
            if (dataGetFocusChangeListenerJavaLangObjectNull) {

                dataGetFocusChangeListener.onFocusChange(callbackArg_0, callbackArg_1);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The model that text changes are forwarded to; each bind updates it through setValue.
         */
        public com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel value;
        /**
         * Returns null for a null model, so executeBindings passes no OnTextChanged at all instead
         * of a stub whose value is null.
         */
        public OnTextChangedImpl setValue(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes each text change on to the model unchanged.
            this.value.onTextChanged(s, start, before, count);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 2 (0x4L): data.title
        flag 3 (0x8L): data.getFailureText()
        flag 4 (0x10L): data.helpText
        flag 5 (0x20L): data.getDisplayDate()
        flag 6 (0x40L): null
        flag 7 (0x80L): StringUtils.isNotBlank(data.getFailureText()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): StringUtils.isNotBlank(data.getFailureText()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
