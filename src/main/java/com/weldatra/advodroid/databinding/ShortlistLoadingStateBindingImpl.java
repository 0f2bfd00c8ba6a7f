/*
 * Binds the loading placeholder layout, which has no variables and no observed fields, so binding
 * changes no view. The constructor locates the two views and requests one pass. executeBindings
 * only clears the dirty flag, after which hasPendingBindings returns false.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class ShortlistLoadingStateBindingImpl extends ShortlistLoadingStateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image has no binding tag, so it is found by id at index 1; the root shimmer layout
        // is index 0.
        sViewsWithIds.put(R.id.shimmerimage, 1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ShortlistLoadingStateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ShortlistLoadingStateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (com.weldatra.advodroid.customviews.ShimmerFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only makes hasPendingBindings report a due pass until the
                // first executeBindings clears it.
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

    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any id.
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
}
