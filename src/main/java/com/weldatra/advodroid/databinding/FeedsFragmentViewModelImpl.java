/*
 * Builds the feeds screen binding from an inflated view tree by mapping view ids to fixed slots
 * and casting each slot to its field's type. No variables or observables are bound, so the
 * dirty-flag cycle only records that a full pass is pending and clears it when bindings execute.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class FeedsFragmentViewModelImpl extends FeedsFragmentViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array, and the constructor depends on
        // these indexes: R.id.feeds_viewpager at 8 is cast to ViewPager, so changing an index here
        // means changing the matching cast. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.program_logo, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.swipe_container, 6);
        sViewsWithIds.put(R.id.multi_state, 7);
        sViewsWithIds.put(R.id.feeds_viewpager, 8);
        sViewsWithIds.put(R.id.shadow, 9);
    }

    public FeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root into an array of 10 slots, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.weldatra.advodroid.ui.NestedCoordinatorLayout) bindings[0]
            , (android.support.v4.view.ViewPager) bindings[8]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // The root sits in slot 0 and is kept as feedCoordinator; its tag is cleared before
        // setRootTag stores this binding on the same view.
        this.feedCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here; setting it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
