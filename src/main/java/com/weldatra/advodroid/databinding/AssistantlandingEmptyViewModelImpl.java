/*
 * Binds the empty-state layout, which has no variables and no expressions. Its only work is to
 * find the single text view and clear the dirty mask when a rebind runs.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class AssistantlandingEmptyViewModelImpl extends AssistantlandingEmptyViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public AssistantlandingEmptyViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AssistantlandingEmptyViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[0]
            );
        this.emptylandingOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is full invalidation. It is set once here and cleared by the next
                // executeBindings.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no observer change can request a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With no expressions to apply, a pass only clears the mask, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
