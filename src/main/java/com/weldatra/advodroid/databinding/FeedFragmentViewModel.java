/*
 * Holds final references to the nine views of the feed screen, including the CoordinatorLayout
 * root, swipe-refresh container, feed RecyclerView, multi-state view, new-feed indicator and its
 * text, and the empty and join-now views. No bindable variables are declared; the constructor
 * hands the local field count to ViewDataBinding and stores each view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class FeedFragmentViewModel extends ViewDataBinding {

    @NonNull
    public final LinearLayout feedEmptyView;
    @NonNull
    public final LinearLayout newFeedIndicator;
    @NonNull
    public final RecyclerView feed;
    @NonNull
    public final Button joinNowButton;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final LinearLayout joinNow;
    @NonNull
    public final CoordinatorLayout feedCoordinator;
    @NonNull
    public final SCMultiStateView multiState;
    @NonNull
    public final TextView newFeedText;
    /**
     * The parameters come in alphabetical order of the view names, which differs from field order,
     * so a subclass must pass views by name.
     */
    public FeedFragmentViewModel(Object bindingComponent, View root
        , int localFieldCount, RecyclerView feed, CoordinatorLayout feedCoordinator
        , LinearLayout feedEmptyView, LinearLayout joinNow, Button joinNowButton
        , SCMultiStateView multiState, LinearLayout newFeedIndicator
        , TextView newFeedText, SwipeRefreshLayout swipeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.feedEmptyView = feedEmptyView;
        this.newFeedIndicator = newFeedIndicator;
        this.feed = feed;
        this.joinNowButton = joinNowButton;
        this.swipeContainer = swipeContainer;
        this.joinNow = joinNow;
        this.feedCoordinator = feedCoordinator;
        this.multiState = multiState;
        this.newFeedText = newFeedText;
    }
}
