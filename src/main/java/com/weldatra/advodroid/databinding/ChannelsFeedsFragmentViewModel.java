/*
 * Holds a feeds screen's coordinator, its swipe-to-refresh container and an included feed layout
 * that has its own binding, along with two observable flags for the refreshing and loading states.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ObservableBoolean;
import android.view.View;

public abstract class ChannelsFeedsFragmentViewModel extends android.databinding.ViewDataBinding {
    public final android.support.design.widget.CoordinatorLayout feedCoordinator;
    public final com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel include;
    public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;
    // variables
    public ObservableBoolean mFeedsRefreshing;
    public ObservableBoolean mLoadingNewFeeds;
    public ChannelsFeedsFragmentViewModel(Object bindingComponent, View root, int localFieldCount
        , android.support.design.widget.CoordinatorLayout feedCoordinator
        , com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel include
        , android.support.v4.widget.SwipeRefreshLayout swipeContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.feedCoordinator = feedCoordinator;
        this.include = include;
        // Registers the included layout's binding as a child of this binding, so the parent
        // manages it along with its own views.
        setContainedBinding(this.include);
        this.swipeContainer = swipeContainer;
    }
}
