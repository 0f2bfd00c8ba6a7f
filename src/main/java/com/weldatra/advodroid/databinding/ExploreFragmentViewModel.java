/*
 * Holds final references to the eight views of the explore screen, among them the MotionLayout
 * container, search card, toolbar, swipe-refresh layout, multi-state view and feed RecyclerView,
 * for callers to use directly. It declares no bindable variables; the constructor passes the local
 * field count to ViewDataBinding and stores each view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ExploreFragmentViewModel extends ViewDataBinding {

    @NonNull
    public final CardView searchCard;
    @NonNull
    public final MotionLayout container;
    @NonNull
    public final android.view.View appbarStub;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView exploreFeed;
    @NonNull
    public final TextView appbarTitle;
    @NonNull
    public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    /**
     * The parameters arrive in alphabetical order of the view names, not in field order, so a
     * subclass must match views to parameters by name.
     */
    public ExploreFragmentViewModel(Object bindingComponent, View root, int localFieldCount
        , View appbarStub, TextView appbarTitle, MotionLayout container, RecyclerView exploreFeed
        , SCMultiStateView multiState, CardView searchCard, SwipeRefreshLayout swipeContainer
        , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.searchCard = searchCard;
        this.container = container;
        this.appbarStub = appbarStub;
        this.toolbar = toolbar;
        this.exploreFeed = exploreFeed;
        this.appbarTitle = appbarTitle;
        this.multiState = multiState;
        this.swipeContainer = swipeContainer;
    }
}
