/*
 * Concrete binding for the spinner card. The constructor maps the view tree into two slots, takes
 * the CardView from slot 0 and the ProgressBar from slot 1, then marks everything dirty. The
 * layout has no variables or observed fields, so the dirty flag only drives the pending-binding
 * state. invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without changing any view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.weldatra.geb.android.googleplay.R;

public class LoadingSpinnerCardBindingImpl extends LoadingSpinnerCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array is found by R.id.loading. Slot 0 has no entry here; it is
        // the card whose tag the constructor clears.
        sViewsWithIds.put(R.id.loading, 1);
    }
    public final CardView mboundView0;

    public LoadingSpinnerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LoadingSpinnerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 is passed because nothing on this card is observed.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, with the single bit 0x1, so a binding that
                // starts at all ones drops to one pending bit.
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
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a concurrent invalidateAll is
            // either seen in this pass or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
