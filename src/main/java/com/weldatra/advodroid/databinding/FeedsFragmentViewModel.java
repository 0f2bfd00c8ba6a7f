/*
 * Holds typed references to the views of a feeds screen: an app bar with toolbar, logo and tab
 * layout, a swipe-to-refresh container, a multi-state view, a view pager and a shadow view, all
 * under a nested coordinator root. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and stores each view, and subclasses resolve the views and run
 * the binding cycle.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.NestedCoordinatorLayout;

public abstract class FeedsFragmentViewModel extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final RelativeLayout container;
    public final NestedCoordinatorLayout feedCoordinator;
    public final ViewPager feedsViewpager;
    public final SCMultiStateView multiState;
    public final ImageView programLogo;
    public final View shadow;
    public final SwipeRefreshLayout swipeContainer;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    /**
     * Each view argument goes into a final field, so the references stay fixed for the binding's
     * life; _localFieldCount tells the base class how many observable slots to track, and the
     * subclass passes zero.
     */
    public FeedsFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, RelativeLayout container, NestedCoordinatorLayout feedCoordinator
        , ViewPager feedsViewpager, SCMultiStateView multiState, ImageView programLogo
        , View shadow, SwipeRefreshLayout swipeContainer, TabLayout tabLayout, Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.feedCoordinator = feedCoordinator;
        this.feedsViewpager = feedsViewpager;
        this.multiState = multiState;
        this.programLogo = programLogo;
        this.shadow = shadow;
        this.swipeContainer = swipeContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
