/*
 * Wraps the uploading short-list card layout, keeping an UploadContentShortListCardModel and
 * forwarding it to the included UploadContentShortListBinding during its binding pass. setData,
 * and notifications from the observed model or the child binding, set dirty bits under the lock.
 * executeBindings takes them, calls the child's setData only when the data or a full invalidation
 * is pending, and then runs the child's bindings.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.geb.android.googleplay.R;

public class UploadContentShortlistCardViewModelImpl extends UploadContentShortlistCardViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root, holds an include of uploading_short_list_card whose binding fills slot
        // 1, hence the 2 slots passed to mapBindings and the cast of bindings[1].
        sIncludes.setIncludes(0, new String[] {"uploading_short_list_card"}, new int[] {1}, new int[] {R.layout.uploading_short_list_card});
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a change in the child binding, 0x2 a data change and 0x4 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public UploadContentShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public UploadContentShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
        (android.widget.LinearLayout) bindings[0]
        , (com.weldatra.advodroid.databinding.UploadContentShortListBinding) bindings[1]
        );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full invalidation redraws everything inside the
        // included card too.
        shortListCardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setData((UploadContentShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    public void setData(UploadContentShortListCardModel Data) {
        // Observing the model as local field 1 sends its changes to onChangeData; local field 0 is
        // the child binding.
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
                return onChangeShortListCardItem((com.weldatra.advodroid.databinding.UploadContentShortListBinding) object, fieldId);
            case 1 :
                return onChangeData((UploadContentShortListCardModel) object, fieldId);
        }
        return false;
    }


    public final boolean onChangeShortListCardItem(UploadContentShortListBinding ShortListCardItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeData(UploadContentShortListCardModel Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        UploadContentShortListCardModel data = mData;

        // For example, when only the child changed, the flags are 0x1 and 0x1 & 0x6 is 0, so the
        // data is not re-sent, but the child's own pending work still runs below.
        if ((dirtyFlags & 0x6L) != 0) {

                this.shortListCardItem.setData(data);
        }
        executeBindingsOn(shortListCardItem);
    }
}
