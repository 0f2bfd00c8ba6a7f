/*
 * Binds an image layout whose root contains an included action-bar layout. Its variables are
 * pushed down to that included binding. setBottomBarData and setBottomBarButtonHandler set dirty
 * bits and request a rebind. executeBindings forwards the changed values to bottomactionbar, then
 * runs that child's pending bindings in the same pass. invalidateAll and hasPendingBindings also
 * apply to the child, so the pair acts as one unit.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class ScImageViewModelImpl extends ScImageViewModel  {

    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 5 slots, matching the 5 bindings collected by mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Parent slot 0 (the root RelativeLayout) includes sc_action_layout, whose binding goes
        // into slot 1.
        sIncludes.setIncludes(0
            , new String[] {"sc_action_layout"}
            , new int[] {1}
            , new int[] {R.layout.sc_action_layout});
        // These views are located by id and placed in slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.backgroundAnimation, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    /**
     * Bits: 0x1 action-bar model, 0x2 image model changed, 0x4 included binding changed, 0x8
     * handler, 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout mboundView0;

    public ScImageViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ScImageViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 gives slots 0, 1 and 2, which onFieldChange maps to the
        // action-bar model, the image model and the included binding.
        super(bindingComponent, root, 3
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both forwarding masks, so a full rebind passes both variables to the
                // child again.
                mDirtyFlags = 0x10L;
        }
        // Also invalidates the child, so its views are fully rebound too.
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the child has dirty bits.
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (72 == variableId) {
            // The image model is selected by variable id 72.
            setData((com.weldatra.advodroid.customviews.datamodels.ScImageModel) variable);
        }
        else if (41 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Listens on the new action-bar model in slot 0 and stops listening on the previous one.
        updateRegistration(0, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.customviews.datamodels.ScImageModel Data) {
        // Only stores the model. It sets no dirty bit and requests no rebind, so assigning it
        // triggers no binding pass by itself.
        this.mData = Data;
    }
    @Override
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            // Uses bit 0x8, which only the handler mask 0x18 tests.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.customviews.datamodels.ScImageModel) object, fieldId);
            case 2 :
                // Slot 2 carries change notices from the included binding.
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        // Only field id 0, meaning the whole object, is handled; other property ids return false
        // and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.customviews.datamodels.ScImageModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;

        // 0x11 is the model bit or a full rebind. For example, setBottomBarData sets 0x1, this
        // call sets the child's own 0x1, and the child then recomputes its bar.
        if ((dirtyFlags & 0x11L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        // 0x18 forwards the handler after it is replaced or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        // Runs the child's bindings now, after the forwarding calls above have marked it dirty.
        executeBindingsOn(bottomactionbar);
    }
}
