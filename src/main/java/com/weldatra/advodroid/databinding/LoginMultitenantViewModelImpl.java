/*
 * Concrete binding for the multitenant screen. The constructor maps the view tree into three slots
 * and passes the parent body (slot 0), multiState (slot 1, found by R.id.multi_state) and
 * rootContainer (slot 2, found by R.id.root_container). It then clears the body's tag and marks
 * the binding dirty. There is no variable or observed field, so binding passes only clear the
 * dirty flag and change no view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.geb.android.googleplay.R;

public class LoginMultitenantViewModelImpl extends LoginMultitenantViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_state, 1);
        sViewsWithIds.put(R.id.root_container, 2);
    }

    public LoginMultitenantViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LoginMultitenantViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (SCMultiStateView) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.body.setTag(null);
        setRootTag(root);
        // Construction ends with one pending bit, so hasPendingBindings is true until the first
        // executeBindings.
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
        // Zeroing the flags here is what makes hasPendingBindings return false after the first
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
