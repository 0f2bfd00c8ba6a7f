/*
 * Binds a feed screen (a coordinator layout, a swipe-refresh container and an included feed-list
 * binding) to two ObservableBoolean variables. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and writes values to the views. The loading flag is forwarded to the included
 * binding, and the refreshing flag drives the swipe container's spinner; the included binding is
 * invalidated, polled and executed along with this one.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

@SuppressWarnings("unchecked")
public class ChannelsFeedsFragmentViewModelImpl extends ChannelsFeedsFragmentViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots match the count given to mapBindings; slot 1, the swipe container,
        // holds the included base_feeds_list_layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"base_feeds_list_layout"},
            new int[] {2},
            new int[] {R.layout.base_feeds_list_layout});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 loading flag, 0x2 refreshing flag, 0x4 included binding, 0x8 full invalidation.
     * The field starts with every bit set, and the constructor's invalidateAll replaces that with
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    public ChannelsFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChannelsFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CoordinatorLayout) bindings[0]
            , (BaseFeedsFragmentViewModel) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.feedCoordinator.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees 0x8 and writes both values, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings tests (0x9 and 0xa), so this one bit
                // refreshes every binding.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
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
        // Work pending only in the included binding still counts, since executeBindings runs it
        // too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setLoadingNewFeeds((ObservableBoolean) variable);
        }
        else if (156 == variableId) {
            setFeedsRefreshing((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingNewFeeds(ObservableBoolean LoadingNewFeeds) {
        // Puts the change listener in slot 0 on the new observable, so its changes reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, LoadingNewFeeds);
        this.mLoadingNewFeeds = LoadingNewFeeds;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setFeedsRefreshing(ObservableBoolean FeedsRefreshing) {
        updateRegistration(1, FeedsRefreshing);
        this.mFeedsRefreshing = FeedsRefreshing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 loading, 1 refreshing, 2 the
        // included binding; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingNewFeeds((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFeedsRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInclude((BaseFeedsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingNewFeeds(ObservableBoolean LoadingNewFeeds, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFeedsRefreshing(ObservableBoolean FeedsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInclude(BaseFeedsFragmentViewModel Include, int fieldId) {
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
            // Copying and clearing under the lock means changes that arrive during the write-out
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loadingNewFeeds = mLoadingNewFeeds;
        ObservableBoolean feedsRefreshing = mFeedsRefreshing;
        boolean feedsRefreshingGetBoolean = false;

        if ((dirtyFlags & 0x9L) != 0) {
            if (loadingNewFeeds != null) {
                // read loadingNewFeeds.get()
                loadingNewFeeds.get();
            }
        }
        // Example: after setFeedsRefreshing only 0x2 is set, so 0x2 & 0x9 is 0 and the include is
        // skipped, while 0x2 & 0xa is nonzero and the spinner updates; a null observable leaves
        // false, stopping it.
        if ((dirtyFlags & 0xaL) != 0) {
            if (feedsRefreshing != null) {
                // read feedsRefreshing.get()
                feedsRefreshingGetBoolean = feedsRefreshing.get();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.include.setLoadingNewFeeds(loadingNewFeeds);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.swipeContainer.setRefreshing(feedsRefreshingGetBoolean);
        }
        // Runs the included binding's pending work in the same pass, after the loading flag has
        // been handed to it.
        executeBindingsOn(include);
    }
}
