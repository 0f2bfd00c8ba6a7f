/*
 * Binds a section header row with the same dirty-flag scheme as the channel row binding.
 * executeBindings sets the header text when either the data bit or the invalidateAll bit is set.
 * Only the data variable is accepted, and no listeners are attached.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ItemChannelSelectionSectionBindingImpl extends ItemChannelSelectionSectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ItemChannelSelectionSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemChannelSelectionSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.section.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the first executeBindings to set the text even before any model arrives.
            mDirtyFlags = 0x2L;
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

    // variable id 72: data
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            setData((ChannelSelectionModel) variable);
        }
        else {
            // Any other id, such as the listener or disabled-action id, is ignored with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ChannelSelectionModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setData during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataSectionNameResId = 0;
        com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel data = mData;

        // Example: after setData the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text is
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.sectionNameResId
                    dataSectionNameResId = data.sectionNameResId;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText with an int treats the value as a string resource id; with a null model that
            // value is 0.
            this.section.setText(dataSectionNameResId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
