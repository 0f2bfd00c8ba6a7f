/*
 * Binds the list layout without any data expressions: it only locates the three views and keeps
 * the dirty-flag bookkeeping that ViewDataBinding works with. The constructor maps three slots,
 * with the SCMultiStateView as the root at slot 0 and the swipe container and list found by id,
 * then marks everything dirty. executeBindings only takes and clears the flags, so a rebind
 * changes no view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.geb.android.googleplay.R;

public class ContentListViewBindingImpl extends ContentListViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 1);
        sViewsWithIds.put(R.id.content_list, 2);
    }
    public long mDirtyFlags = -1;

    public ContentListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ContentListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable object is registered, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SCMultiStateView) bindings[0]
                , (SwipeRefreshLayout) bindings[1]
                );
        this.contentListMultistate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full invalidation; hasPendingBindings reports it
                // until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
}
