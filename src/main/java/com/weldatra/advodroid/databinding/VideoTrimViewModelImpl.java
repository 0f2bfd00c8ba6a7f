/*
 * Binding for the video trim screen that has no variables and no observed fields. The constructor
 * maps three slots (root, trimmer and progress) and marks the binding pending, and executeBindings
 * only clears the dirty bits, so the views keep the state set by the layout and by whoever holds
 * the references.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class VideoTrimViewModelImpl extends VideoTrimViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static{
        sViewsWithIds = new SparseIntArray();
        // The trimmer and the progress bar are located by id at slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.video_trimmer, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    public VideoTrimViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public VideoTrimViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed; slot 0 becomes content, 2
        // becomes progress and 1 becomes the trimmer.
        super(bindingComponent, root, 0, (android.support.design.widget.CoordinatorLayout) bindings[0], (android.widget.ProgressBar) bindings[2], (com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer) bindings[1]);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the value to 1 makes hasPendingBindings return true until the first
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, because there are no variables to assign.
     */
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
