/*
 * Finds the submission screen's views in an inflated layout and hands them to
 * SubmitContentNewViewModel; it binds no variables, so its binding pass only clears pending state.
 * The constructor maps the views once, clears the root tag and calls invalidateAll, which sets the
 * single dirty bit. executeBindings then resets the bits to zero, so hasPendingBindings turns
 * false.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.geb.android.googleplay.R;

public class SubmitContentNewViewModelImpl extends SubmitContentNewViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 12; slot 0 is the root CoordinatorLayout, found without an
        // id, which is why mapBindings is asked for 13 slots. The casts in the second constructor
        // read these same slot numbers, so both must change together; for example, content_post at
        // slot 3 becomes bindings[3] cast to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.content_post, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.content_channels, 5);
        sViewsWithIds.put(R.id.content_channels_text, 6);
        sViewsWithIds.put(R.id.add_channels_icon, 7);
        sViewsWithIds.put(R.id.content_divider, 8);
        sViewsWithIds.put(R.id.submit_preview, 9);
        sViewsWithIds.put(R.id.content_picker_bottomsheet, 10);
        sViewsWithIds.put(R.id.root, 11);
        sViewsWithIds.put(R.id.view1, 12);
    }
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout mboundView0;

    public SubmitContentNewViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public SubmitContentNewViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // has no cases and always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (TextView) bindings[6], (View) bindings[8]
                , (BottomSheetLayout) bindings[10], (Button) bindings[3], (View) bindings[4], (LinearLayout) bindings[11], (SubmissionMediaView) bindings[9]
                , (Toolbar) bindings[2], (View) bindings[12]
        );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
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
        // There are no variables to set, so every id and value is ignored and reported as true.
        return true;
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
