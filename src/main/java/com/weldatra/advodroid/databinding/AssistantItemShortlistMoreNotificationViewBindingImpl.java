/*
 * Binds an AssistantMessageModel to a clickable card showing a "more" text. Setters and
 * onFieldChange set bits in mDirtyFlags, and executeBindings takes and clears those bits, then
 * applies them. The text comes from data.messageModelV3.text and is shown only when it is
 * non-blank, and the right guideline is positioned from the data. A click forwards data and
 * position to the interactor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;

public class AssistantItemShortlistMoreNotificationViewBindingImpl extends AssistantItemShortlistMoreNotificationViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts; only leftGuideLine is looked up by id, at index
        // 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.leftGuideLine, 3);
    }
    // views
    public final android.support.v7.widget.CardView mboundView0;
    /**
     * Created in the constructor with source id 1 and attached to the card on a full invalidation.
     */
    public final android.view.View.OnClickListener mCallback71;
    // dirty flag
    public long mDirtyFlags = -1L;

    public AssistantItemShortlistMoreNotificationViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantItemShortlistMoreNotificationViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: 0 is messageModelV3 and 1 is data. Note that bindings[1]
        // is passed as the right guideline.
        super(bindingComponent, root, 2
            , (android.support.constraint.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.Guideline) bindings[1]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.moreText.setTag(null);
        this.rightGuideLine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit; it belongs to both masks, 0x33 and 0x22, so
                // every view is set on the first pass.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (113 == variableId) {
            setPosition((Integer) variable);
        }
        else if (72 == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else if (142 == variableId) {
            setInteractor((UserActionInteractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 belongs to no mask, so changing the position updates no view; it is read only in the
     * click handler.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setData(AssistantMessageModel Data) {
        // Moves the slot-1 observer to the new model before storing it, so its property changes
        // reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Bit 0x8 belongs to no mask either; the interactor is used only when a click arrives.
     */
    public void setInteractor(UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataMessageModelV3((com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 21 sets 0x10, the text bit, which is part of 0x33, so the text and its visibility
     * are refreshed.
     */
    public final boolean onChangeDataMessageModelV3(AssistantMessageApiModel DataMessageModelV3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 44 sets 0x1 so that messageModelV3 is fetched again. 0x1 misses mask 0x22, so the
     * guideline is left in place.
     */
    public final boolean onChangeData(AssistantMessageModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        int position = mPosition;
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        java.lang.String dataMessageModelV3Text = null;
        boolean apacheCommonsLang3StringUtilsIsNotBlankDataMessageModelV3Text = false;
        com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel dataMessageModelV3 = null;

        // 0x33 covers messageModelV3, data, text and full invalidation. If data is null, both the
        // message model and the text stay null.
        if ((dirtyFlags & 0x33L) != 0) {


                if (data != null) {
                    // read data.messageModelV3
                    dataMessageModelV3 = data.getMessageModelV3();
                }
                // Keeps the slot-0 observer on the message model that data currently returns.
                updateRegistration(0, dataMessageModelV3);


                if (dataMessageModelV3 != null) {
                    // read data.messageModelV3.text
                    dataMessageModelV3Text = dataMessageModelV3.text;
                }
            // read org.apache.commons.lang3.StringUtils.isNotBlank(data.messageModelV3.text)
            apacheCommonsLang3StringUtilsIsNotBlankDataMessageModelV3Text = org.apache.commons.lang3.StringUtils.isNotBlank(dataMessageModelV3Text);
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The whole card is the click target; the listener needs setting only once, because it
            // reads the variables at click time.
            this.mboundView0.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, dataMessageModelV3Text);
            // The text is hidden when it is null, empty or only whitespace; for example, "  "
            // gives false.
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.moreText, apacheCommonsLang3StringUtilsIsNotBlankDataMessageModelV3Text);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The guideline depends only on data, so it moves only when data or the
            // full-invalidation bit is dirty.
            com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel.bindViewRightGuideline(this.rightGuideLine, data);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        // interactor
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        // interactor != null
        boolean interactorJavaLangObjectNull = false;
        // position
        int position = mPosition;



        // A null interactor turns the click into a no-op; data and position are passed as they
        // are.
        interactorJavaLangObjectNull = (interactor) != (null);
        if (interactorJavaLangObjectNull) {




            interactor.notificationItemClicked(data, position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.messageModelV3
        flag 1 (0x2L): data
        flag 2 (0x4L): position
        flag 3 (0x8L): interactor
        flag 4 (0x10L): data.messageModelV3.text
        flag 5 (0x20L): null
    flag mapping end*/
}
