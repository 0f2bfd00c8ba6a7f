/*
 * Places the feed layout's views in nine binding slots, the root CoordinatorLayout in slot 0 and
 * the eight views with ids in slots 1 to 8, and passes them to FeedFragmentViewModel. With no
 * variables or observed fields, the remaining methods only keep a single dirty bit: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class FeedFragmentViewModelImpl extends FeedFragmentViewModel  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers must agree with the casts in the three-argument constructor; join_now and
     * join_now_button, for example, land in slots 7 and 8 and are cast to LinearLayout and Button.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.multi_state, 1);
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.feed, 3);
        sViewsWithIds.put(R.id.new_feed_indicator, 4);
        sViewsWithIds.put(R.id.new_feed_text, 5);
        sViewsWithIds.put(R.id.feed_empty_view, 6);
        sViewsWithIds.put(R.id.join_now, 7);
        sViewsWithIds.put(R.id.join_now_button, 8);
    }

    public FeedFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: eight views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FeedFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            );
        this.feedCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is stored; every id yields true and the value is never read.
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
