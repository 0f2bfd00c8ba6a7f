/*
 * Binds the assistant screen layout, which has no variables of its own and only hosts an included
 * toolbar binding. invalidateAll and executeBindings pass work on to that toolbar binding.
 * hasPendingBindings also reports the toolbar's state. The dirty bits 0x1 for toolbar changes and
 * 0x2 for invalidateAll are recorded and cleared, but no view here is set from them.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class AssistantContentViewModelImpl extends AssistantContentViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root CoordinatorLayout body, 1 a LinearLayout that contains the
        // toolbar include, 2 the toolbar binding and 3 the root_container FrameLayout.
        // root_container is found through its id via sViewsWithIds rather than by a binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.root_container, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView1;

    public AssistantContentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantContentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field is watched: field 0 is the contained toolbar binding.
        super(bindingComponent, root, 1
            , (com.weldatra.advodroid.databinding.ToolbarBinding) bindings[2]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.body.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar makes the later executeBindingsOn call refresh it as well.
        basetoolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar makes this binding report pending even when its own
        // flags are zero.
        if (basetoolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0
                : return onChangeBasetoolbar((com.weldatra.advodroid.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBasetoolbar(ToolbarBinding Basetoolbar, int fieldId) {
        // A toolbar change with property id 0 sets bit 0x1, which only affects hasPendingBindings,
        // because executeBindings never tests the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken only to clear the flags under the lock; nothing in this layout
        // depends on its value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is the only child with bindings, so it is the only one executed here.
        executeBindingsOn(basetoolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basetoolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
