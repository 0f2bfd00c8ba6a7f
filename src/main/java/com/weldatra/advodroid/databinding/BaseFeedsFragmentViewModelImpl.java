/*
 * Shows or hides a loading row in the feed layout according to an observable loading flag.
 * setLoadingNewFeeds and the observer callback set bit 0x1 under the lock and request a rebind.
 * executeBindings then clears the mask, reads the flag and passes it to
 * BindingAdapters.setVisibility.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.geb.android.googleplay.R;

public class BaseFeedsFragmentViewModelImpl extends BaseFeedsFragmentViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views go in slots 2 to 5. Slots 0 and 1 are the root and the row whose
        // visibility is bound, both found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multi_state, 2);
        sViewsWithIds.put(R.id.feed, 3);
        sViewsWithIds.put(R.id.feed_empty_view, 4);
        sViewsWithIds.put(R.id.loading, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * The row whose visibility follows the loading flag.
     */
    public final android.widget.LinearLayout mboundView1;

    public BaseFeedsFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the two bound LinearLayouts at 0 and 1 and the four id-only views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BaseFeedsFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the observed loading flag.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation, inside the 0x3 mask, so visibility is applied on the first
                // pass.
                mDirtyFlags = 0x2L;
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
        // 3 is the layout's id for loadingNewFeeds. Any other id returns false.
        if (3 == variableId) {
            setLoadingNewFeeds((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingNewFeeds(android.databinding.ObservableBoolean LoadingNewFeeds) {
        // Observes the new flag in slot 0 and stops observing any previous one, so later set()
        // calls arrive through onFieldChange.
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
                return onChangeLoadingNewFeeds((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingNewFeeds(android.databinding.ObservableBoolean LoadingNewFeeds, int fieldId) {
        // fieldId 0 is how an ObservableBoolean reports set(). Other ids leave the mask unchanged.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together ensures a change during the rest of this method sets
            // new bits and triggers another pass.
            mDirtyFlags = 0;
        }
            android.databinding.ObservableBoolean loadingNewFeeds = mLoadingNewFeeds;
        boolean loadingNewFeedsGet = false;

        // 0x3 is the flag bit plus full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null observable counts as false.
                if (loadingNewFeeds != null) {
                    // read loadingNewFeeds.get()
                    loadingNewFeedsGet = loadingNewFeeds.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The current flag is passed as is; for example, a null observable passes false.
            BindingAdapters.setVisibility(this.mboundView1, loadingNewFeedsGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingNewFeeds
        flag 1 (0x2L): null
    flag mapping end*/
}
