/*
 * Shows the avatar of an assistant message in a single ImageView, taken from
 * data.getMessageModelV3().avatar and handed to AssistantBinderAdapters.bindAssistantAvatar. Two
 * observation slots are kept: setData watches the AssistantMessageModel in slot 1, and
 * executeBindings watches its current messageModelV3 in slot 0. Property changes on either reach
 * onFieldChange, which sets dirty bits. Any set bit makes the next executeBindings rebuild the
 * whole chain and rebind the image.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ViewAssistantAvatarBindingImpl extends ViewAssistantAvatarBinding  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView0;

    public ViewAssistantAvatarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root ImageView; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ViewAssistantAvatarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 1 for data and slot 0 for its messageModelV3.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 marks a full invalidate; it lies inside the 0xf mask, so the first pass
                // always binds.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72: data
        if (72 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Moves the slot 1 observation from the previous data object to this one, so later changes
        // on it reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true reports that a dirty bit was set and a rebind is needed; a slot other
        // than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMessageModelV3((com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    /**
     * Changes on the nested message model: any property (0) sets 0x1 and the avatar property (63)
     * sets 0x4; other properties are ignored.
     */
    public final boolean onChangeDataMessageModelV3(com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel DataMessageModelV3, int fieldId) {
        // 0: all properties, 63: avatar
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes on data itself: any property (0) sets 0x2, and a replaced messageModelV3 (44) sets
     * 0x1; other properties are ignored.
     */
    public final boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        // 0: all properties, 44: messageModelV3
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
        // localize variables for thread safety
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        // data.getMessageModelV3()
        com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel dataMessageModelV3 = null;
        // dataMessageModelV3.avatar
        com.weldatra.advodroid.api.model.AvatarInfo dataMessageModelV3Avatar = null;

        // The mask covers all four flags, so even an avatar-only change (0x4) walks the full chain
        // from data again.
        if ((dirtyFlags & 0xfL) != 0) {


            if (data != null) {
                // read data.getMessageModelV3()
                dataMessageModelV3 = data.getMessageModelV3();
            }
            // Re-points slot 0 at the current nested model, or at null when data is null, so a
            // replaced model stops being watched and its successor is watched instead.
            updateRegistration(0, dataMessageModelV3);


            if (dataMessageModelV3 != null) {
                // read dataMessageModelV3.avatar
                dataMessageModelV3Avatar = dataMessageModelV3.avatar;
            }
        }
        // The adapter runs on every pass and gets null when data, its messageModelV3 or the avatar
        // is missing; for example, setData(null) sets 0x2, and this pass then passes null.
        if ((dirtyFlags & 0xfL) != 0) {
            com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters.bindAssistantAvatar(this.mboundView0, dataMessageModelV3Avatar);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.messageModelV3
        flag 1 (0x2L): data
        flag 2 (0x4L): data.messageModelV3.avatar
        flag 3 (0x8L): null
    flag mapping end*/
}
