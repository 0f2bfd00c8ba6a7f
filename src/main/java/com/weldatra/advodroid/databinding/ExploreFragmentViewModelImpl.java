/*
 * Connects the explore layout to ExploreFragmentViewModel by placing its views in eight binding
 * slots: the root MotionLayout in slot 0 and the seven views with ids in slots 1 to 7. The layout
 * has no variables or observed fields, so setVariable, onFieldChange and executeBindings keep only
 * the dirty-flag bookkeeping that the base class expects.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class ExploreFragmentViewModelImpl extends ExploreFragmentViewModel  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the casts in the three-argument constructor; for example,
     * swipe_container goes to slot 6 and is cast to SwipeRefreshLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_stub, 1);
        sViewsWithIds.put(R.id.search_card, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.appbar_title, 4);
        sViewsWithIds.put(R.id.multi_state, 5);
        sViewsWithIds.put(R.id.swipe_container, 6);
        sViewsWithIds.put(R.id.explore_feed, 7);
    }

    public ExploreFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ExploreFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.motion.MotionLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[5]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and marks that the first pass, or a forced one, is
                // still due.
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
        // No variable is stored; the method returns true for every id without reading the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
