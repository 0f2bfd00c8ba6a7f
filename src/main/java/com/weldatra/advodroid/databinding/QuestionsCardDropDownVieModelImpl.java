/*
 * Binds a DropDownQuestionModel to a question card whose answer is a Spinner. The spinner's
 * entries come from getOptions and its selection from the model's position. A title is shown, and
 * an error message appears only when the failure text is non-blank. Model changes set dirty bits
 * that executeBindings turns into targeted view updates. Picking an item writes the position back
 * through an inverse listener, and focus changes on dateDisplay are passed on to the model's focus
 * listener.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementing the focus callback Listener routes mCallback88's events to
 * _internalCallbackOnFocusChange below.
 */
public class QuestionsCardDropDownVieModelImpl extends QuestionsCardDropDownVieModel implements com.weldatra.advodroid.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Null tables: mapBindings is given no included layouts and no extra id-to-index mapping.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // Inverse Binding Event Handlers
    public android.databinding.InverseBindingListener ratingCardUserRating1androidSelectedItemPositionAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires when the spinner selection changes and stores the selected index as data.position.
        // With no model bound, the selection is not recorded.
        @Override
        public void onChange() {
            // Inverse of data.position
            //         is data.setPosition((int) callbackArg_0)
            int callbackArg_0 = ratingCardUserRating1.getSelectedItemPosition();
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel data = mData;

            // read data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setPosition(callbackArg_0);
            }
        }
    };
    // listeners
    public final View.OnFocusChangeListener mCallback88;

    public QuestionsCardDropDownVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public QuestionsCardDropDownVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps the 5 collected views to the base constructor's order: bindings[1] is dateDisplay,
        // [0] emailLayout, [3] errorMessage, [2] questionTitle and [4] the spinner.
        super(bindingComponent, root, 1
                , ((android.widget.TextView) bindings[1])
                , ((android.widget.LinearLayout) bindings[0])
                , ((android.widget.TextView) bindings[3])
                , ((android.widget.TextView) bindings[2])
                , ((android.widget.Spinner) bindings[4])
        );
        // Clears the tags used to locate the views; setRootTag then ties this binding to its root
        // view.
        this.dateDisplay.setTag(null);
        this.emailLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.questionTitle.setTag(null);
        this.ratingCardUserRating1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new com.weldatra.advodroid.generated.callback.OnFocusChangeListener(this, 1);
        // mCallback88 must exist before this call, because the full pass it schedules installs it
        // on dateDisplay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is part of every mask in executeBindings, so setting it alone forces a
                // complete refresh, listeners included.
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
        // Only variable id 72, the model, exists in this layout; any other id returns false.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel Data) {
        // Subscribes to the new model as local field 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 triggers every model-dependent update but not the listener setup, which needs
            // 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id to dirty bit, as in the flag mapping: 0 to 0x1 (whole model), 124 to 0x2
     * (title), 99 to 0x4 (failure text), 113 to 0x8 (position) and 18 to 0x10 (options). Unknown
     * ids return false and cause no rebind.
     */
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 18) {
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
            // Reads and resets the bits atomically; changes made during the view updates below
            // mark the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.position
        int dataPosition = 0;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel data = mData;
        // data.getFailureText()
        java.lang.String dataGetFailureText = null;
        // StringUtils.isNotBlank(data.getFailureText())
        boolean dataGetFailureTextNotBlank = false;
        // StringUtils.isNotBlank(data.getFailureText()) ? View.VISIBLE : View.GONE
        int errorMessageVisibility = 0;
        // data.getOptions()
        java.lang.String[] dataGetOptions = null;
        // data.title
        java.lang.String dataTitle = null;

        // 0x3f is the union of all masks below. For example, a position-only change gives 0x8:
        // only the 0x29 tests pass, so only setSelectedItemPosition runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {

                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                // A null model leaves dataPosition at 0, so the spinner is asked to select its
                // first item.
                if (dataJavaLangObjectNull) {

                    // read data.getPosition()
                    dataPosition = data.getPosition();
                }
            }
            // A null model or blank failure text makes isNotBlank false and hides the error view
            // with GONE.
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (data != null) {
                        // read data.getFailureText()
                        dataGetFailureText = data.getFailureText();
                    }

                    // read StringUtils.isNotBlank(data.getFailureText())
                    dataGetFailureTextNotBlank = StringUtils.isNotBlank(dataGetFailureText);
                if ((dirtyFlags & 0x25L) != 0) {
                    if (dataGetFailureTextNotBlank) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // the error message is shown only when there is failure text
                    errorMessageVisibility = ((dataGetFailureTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
            // With no model, dataGetOptions stays null and that null is what reaches setEntries.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (data != null) {
                        // read data.getOptions()
                        dataGetOptions = data.getOptions();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Both listeners are set only on a full invalidation, because the focus callback and
            // the inverse listener read mData when they fire and need no rewiring after setData.
            this.dateDisplay.setOnFocusChangeListener(mCallback88);
            // The item-selected and nothing-selected handlers are null; only the inverse listener
            // is attached to feed data.setPosition.
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.ratingCardUserRating1, (android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (android.databinding.InverseBindingListener)ratingCardUserRating1androidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Visibility and text share the 0x25 mask, so both come from the same getFailureText
            // read.
            this.errorMessage.setVisibility(errorMessageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, dataGetFailureText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, dataTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Selection and entries have separate masks, so an options change alone does not reset
            // the selection and a position change does not rebuild the entries.
            android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.ratingCardUserRating1, dataPosition);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.ratingCardUserRating1, dataGetOptions);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Touch handling is set up again each time the model is replaced or everything is
            // invalidated; the model passed in may be null.
            com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel.initOnTouch(this.ratingCardUserRating1, data);
        }
    }
    // callback impls
    // callback: 1
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.getFocusChangeListener()
        com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding dataGetFocusChangeListener = null;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel data = mData;
        // data.getFocusChangeListener() != null
        boolean dataGetFocusChangeListenerJavaLangObjectNull = false;

        // read data != null
        dataJavaLangObjectNull = (data) != (null);
        // mData is read when focus changes, so the current model's focus listener receives the
        // event. sourceId is ignored because only callback 1 exists, and nothing happens without a
        // model or without a listener.
        if (dataJavaLangObjectNull) {

            // read data.getFocusChangeListener()
            dataGetFocusChangeListener = data.getFocusChangeListener();

            dataGetFocusChangeListenerJavaLangObjectNull = (dataGetFocusChangeListener) != (null);
            if (dataGetFocusChangeListenerJavaLangObjectNull) {

                dataGetFocusChangeListener.onFocusChange(callbackArg_0, callbackArg_1);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.title
        flag 2 (0x4L): data.getFailureText()
        flag 3 (0x8L): data.position
        flag 4 (0x10L): data.getOptions()
        flag 5 (0x20L): null
        flag 6 (0x40L): StringUtils.isNotBlank(data.getFailureText()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): StringUtils.isNotBlank(data.getFailureText()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
