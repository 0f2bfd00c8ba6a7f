/*
 * Binds the filtered feeds layout, which embeds a base feeds list layout, and forwards one
 * observable loading flag into that embedded binding. setLoadingNewFeeds registers the observable
 * and sets bit 0x1, and change callbacks arriving through onFieldChange set the same bit.
 * executeBindings then hands the observable to the include and runs the include's own bindings in
 * the same pass. Invalidation and pending checks cover the include too, so both refresh together.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class FilteredFeedsFragmentViewModelImpl extends FilteredFeedsFragmentViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total: the include inside the root (layout 0) goes to slot 1, typed by
        // base_feeds_list_layout, while the join-now row and button take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_feeds_list_layout"},
            new int[] {1},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.base_feeds_list_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.join_now, 2);
        sViewsWithIds.put(R.id.join_now_button, 3);
    }

    public FilteredFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FilteredFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slot 0 for loadingNewFeeds and slot 1 for
        // the include, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.feedCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside mask 0x5, so the next pass pushes
                // loadingNewFeeds to the include even if it never changed.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only id accepted; any other id returns false and stores nothing.
        if (3 == variableId) {
            setLoadingNewFeeds((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingNewFeeds(ObservableBoolean LoadingNewFeeds) {
        // Registers on slot 0 before storing, replacing any earlier observable; with null the
        // registration is dropped and the next pass passes null on to the include.
        updateRegistration(0, LoadingNewFeeds);
        this.mLoadingNewFeeds = LoadingNewFeeds;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingNewFeeds((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInclude((BaseFeedsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingNewFeeds(ObservableBoolean LoadingNewFeeds, int fieldId) {
        // fieldId 0 sets bit 0x1 just as setLoadingNewFeeds does; other field ids return false and
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInclude(BaseFeedsFragmentViewModel Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        ObservableBoolean loadingNewFeeds = mLoadingNewFeeds;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingNewFeeds = false;

        if ((dirtyFlags & 0x5L) != 0) {

                if (loadingNewFeeds != null) {
                    // read loadingNewFeeds.get()
                    androidxDatabindingViewDataBindingSafeUnboxLoadingNewFeeds = loadingNewFeeds.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.include.setLoadingNewFeeds(loadingNewFeeds);
        }
        // Runs the include's pending bindings in this pass, after setLoadingNewFeeds, so the
        // include sees the new value.
        executeBindingsOn(include);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingNewFeeds
        flag 1 (0x2L): include
        flag 2 (0x4L): null
    flag mapping end*/
}
