/*
 * Binds the shimmer loading placeholder layout. The static map tells mapBindings which views found
 * by id go to indexes 2 to 8, and the constructor casts the views it finds into the parent's
 * fields. A dirty-flag bitmask in mDirtyFlags records what must be redrawn. invalidateAll sets the
 * one bit that executeBindings acts on, so the only binding performed is a null value passed to
 * the icon background adapter on the first or a forced pass. Stats data can be handed in through
 * setVariable.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.advodroid.ui.UiBinderAdapters;
import com.weldatra.geb.android.googleplay.R;

public class SubmissionLoadingBindingImpl extends SubmissionLoadingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array; slots 0 and 1 have no entry here and
     * are the two views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraint_left, 2);
        sViewsWithIds.put(R.id.constraint_right, 3);
        sViewsWithIds.put(R.id.view1_inner, 4);
        sViewsWithIds.put(R.id.view2_inner, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.view3, 8);
    }

    public SubmissionLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, covering indexes 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SubmissionLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; bindings[0] and bindings[1] are the
        // shimmer container and the stats icon, and the casts must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (ShimmerFrameLayout) bindings[0]
            , (View) bindings[1]
            , (View) bindings[6]
            , (View) bindings[4]
            , (View) bindings[7]
            , (View) bindings[5]
            , (View) bindings[8]
            );
        this.shimmerLayout.setTag(null);
        this.submissinStatsIcon.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Makes sure the first executeBindings pass runs the icon adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value with just bit
                // 0x2, the bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted; any other id returns false, so the caller knows this
        // layout does not declare it.
        if (106 == variableId) {
            setStatsdata((SubmissionStatsDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatsdata(SubmissionStatsDataModel Statsdata) {
        this.mStatsdata = Statsdata;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the stats model; any other local field returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStatsdata((SubmissionStatsDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatsdata(SubmissionStatsDataModel Statsdata, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; other field ids leave the flags unchanged and
        // return false.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the icon background adapter runs with a null
        // value on the initial bind or a forced full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            UiBinderAdapters.bindRecentBackgroundAccentAcolor(this.submissinStatsIcon, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statsdata
        flag 1 (0x2L): null
    flag mapping end*/
}
