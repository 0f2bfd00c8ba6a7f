/*
 * Binds the asset-loading layout: a CoordinatorLayout root holding one LottieAnimationView that is
 * found by its view id. It declares no variables and no observed fields. Its dirty-flag cycle only
 * clears bits and never writes to a view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.weldatra.geb.android.googleplay.R;

public class AssetLoadingBindingImpl extends AssetLoadingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id table sends R.id.animation_view to bindings index 1; index 0 is the root.
        sViewsWithIds.put(R.id.animation_view, 1);
    }
    // views
    public final CoordinatorLayout mboundView0;

    public AssetLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array: the root plus the animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AssetLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable is registered, and onFieldChange never has a
        // slot to handle.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Clearing the bits is the whole pass, so hasPendingBindings becomes false without any
            // view being touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
