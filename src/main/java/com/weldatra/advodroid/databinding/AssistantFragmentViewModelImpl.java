/*
 * Binding for the assistant screen that only looks views up and has no expressions to evaluate.
 * The static id table lets mapBindings find the three views that carry only an id, and the
 * constructor hands all four views to the base. executeBindings just clears the dirty flags, so
 * hasPendingBindings is true only from construction until the first binding pass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class AssistantFragmentViewModelImpl extends AssistantFragmentViewModel  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array; slot 0 is left for the root, which is
        // passed on as the swipe container.
        sViewsWithIds.put(R.id.multi_state, 1);
        sViewsWithIds.put(R.id.assistant_list, 2);
        sViewsWithIds.put(R.id.assistant_search, 3);
    }

    public AssistantFragmentViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, since nothing is ever registered for change tracking.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.weldatra.advodroid.assistant.AssistantSearchView) bindings[3]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            );
        // Only the root's tag is cleared; the other three views are found through sViewsWithIds by
        // id.
        this.swipeContainer.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound, so the pass only resets the flags to 0.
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
