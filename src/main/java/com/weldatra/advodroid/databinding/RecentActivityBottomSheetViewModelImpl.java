/*
 * Binds a SubmitPostAdapter to the bottom sheet's RecyclerView. setResentActivityAdapter stores
 * the adapter, sets dirty bit 0x1 and requests a rebind. executeBindings then copies and clears
 * the flags under the lock and passes the current adapter, possibly null, to
 * BindingAdapters.bindAdapter. invalidateAll sets bit 0x2 instead, so the first pass after
 * construction calls bindAdapter even if no adapter was ever set.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;
import com.weldatra.advodroid.util.BindingAdapters;

public class RecentActivityBottomSheetViewModelImpl extends RecentActivityBottomSheetViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1;

    public RecentActivityBottomSheetViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the LinearLayout root and index 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecentActivityBottomSheetViewModelImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // answers false.
        super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (LinearLayout) bindings[0]
        );
        this.submissionData.setTag(null);
        this.submissionInfoBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 9 is recognised; any other id returns false and leaves the flags
        // unchanged.
        if (9 == variableId) {
            setResentActivityAdapter((SubmitPostAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResentActivityAdapter(SubmitPostAdapter ResentActivityAdapter) {
        this.mResentActivityAdapter = ResentActivityAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitPostAdapter resentActivityAdapter = mResentActivityAdapter;
        // Mask 0x3 covers both the adapter bit and the full-rebind bit. For example, flags of 0x2
        // from invalidateAll alone still pass the stored adapter again.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAdapter(this.submissionData, resentActivityAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): resentActivityAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
