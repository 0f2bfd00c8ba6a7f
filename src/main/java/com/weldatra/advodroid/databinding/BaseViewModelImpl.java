/*
 * Binds a layout whose container holds an included toolbar layout, placing the views found by
 * mapBindings into the BaseViewModel fields and keeping the toolbar's binding in step with its
 * own. The constructor maps four slots, clears the view tags and calls invalidateAll. Change
 * notices from the toolbar binding set dirty bits. executeBindings clears those bits and runs the
 * toolbar's pending bindings in the same pass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class BaseViewModelImpl extends BaseViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the container holding the include, 2 the included toolbar's
        // binding, and 3 the view with the root_container id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Tells mapBindings that the view in slot 1 contains an include of the toolbar layout, and
        // that the include's binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView1;

    public BaseViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BaseViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for observing the included toolbar binding,
        // and onFieldChange routes that id to onChangeBasetoolbar.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[2]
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
                // Bit 0x2 marks a full rebind; the toolbar binding is invalidated as well, so both
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (basetoolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBasetoolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBasetoolbar(ToolbarBinding Basetoolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's own pending bindings now, so the include updates in the same
        // pass as its parent.
        executeBindingsOn(basetoolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basetoolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
