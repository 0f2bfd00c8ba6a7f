/*
 * Binds a message model's nested content to an image view and a text view, showing
 * messageModelV3.text and messageModelV3.subject.imageUrl. Three observables are tracked at local
 * slots: slot 1 is the model itself, slot 0 its messageModelV3 object and slot 2 that object's
 * subject. Each field-change notice sets the flag bit listed in the mapping at the end.
 * executeBindings re-registers slot 0 on every pass and slot 2 whenever the image path runs, so
 * the observers follow the nested objects the model currently holds. Text and image use separate
 * masks, so a change under subject does not reset the text and vice versa.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class AssistantHelperQuickAccessViewBindingImpl extends AssistantHelperQuickAccessViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_presets, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public AssistantHelperQuickAccessViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the outer layout, 1 the image, 2 the text and 3 the chip group, found
        // by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantHelperQuickAccessViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the registrations at slots 0, 1 and 2 below.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldatra.advodroid.chips.ChipGroup) bindings[3]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.quickAccess.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and is part of both output masks, so every
                // view is refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data
        if (72 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // The model takes slot 1, not 0; slot 0 is used for the nested messageModelV3 object
        // registered in executeBindings.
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
        switch (localFieldId) {
            case 0 :
                return onChangeDataMessageModelV3((com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
            case 2 :
                return onChangeDataMessageModelV3Subject((com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1; per the flag mapping, field id 74 sets the subject bit 0x4
     * and field id 21 sets the text bit 0x8.
     */
    public final boolean onChangeDataMessageModelV3(com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel MessageModelV3, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        // whole object changed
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
    public final boolean onChangeDataMessageModelV3Subject(com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel MessageModelV3Subject, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 130) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel dataMessageModelV3 = null;
        java.lang.String dataMessageModelV3Text = null;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        java.lang.String dataMessageModelV3SubjectImageUrl = null;
        com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel dataMessageModelV3Subject = null;

        // 0x3f is all six bits, so this branch runs on any pending change.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (data != null) {
                    // read data.messageModelV3
                    dataMessageModelV3 = data.getMessageModelV3();
                }
                // Registering on every pass moves the slot-0 observer to the current nested
                // object, and a null value drops it; without this, a new messageModelV3 would go
                // unobserved.
                updateRegistration(0, dataMessageModelV3);
            // 0x2b is data, messageModelV3, text and full invalidation. Example: a subject-only
            // change (0x4) gives 0x4 & 0x2b = 0, so the text is neither read nor set.
            if ((dirtyFlags & 0x2bL) != 0) {

                    if (dataMessageModelV3 != null) {
                        // read data.messageModelV3.text
                        dataMessageModelV3Text = dataMessageModelV3.text;
                    }
            }

            // 0x37 is data, messageModelV3, subject, imageUrl and full invalidation; a text-only
            // change (0x8) gives 0x8 & 0x37 = 0, so the image is left untouched.
            if ((dirtyFlags & 0x37L) != 0) {

                    if (dataMessageModelV3 != null) {
                        // read data.messageModelV3.subject
                        dataMessageModelV3Subject = dataMessageModelV3.subject;
                    }
                    updateRegistration(2, dataMessageModelV3Subject);

                    // Any null link in the chain data, messageModelV3, subject leaves the URL
                    // null, and that null is still passed to the image adapter.
                    if (dataMessageModelV3Subject != null) {
                        // read data.messageModelV3.subject.imageUrl
                        dataMessageModelV3SubjectImageUrl = dataMessageModelV3Subject.imageUrl;
                    }
            }
        }
        if ((dirtyFlags & 0x37L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.bindImageUrl(this.mboundView1, dataMessageModelV3SubjectImageUrl);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataMessageModelV3Text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.messageModelV3
        flag 1 (0x2L): data
        flag 2 (0x4L): data.messageModelV3.subject
        flag 3 (0x8L): data.messageModelV3.text
        flag 4 (0x10L): data.messageModelV3.subject.imageUrl
        flag 5 (0x20L): null
    flag mapping end*/
}
