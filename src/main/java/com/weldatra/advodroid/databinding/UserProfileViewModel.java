/*
 * Abstract binding for the user profile screen: an app bar with a collapsing toolbar, a
 * swipe-to-refresh scroll area, a RecyclerView and a nested profile card binding. It holds the
 * bindable model and click handler and leaves their setters to the implementation. The constructor
 * stores each view and registers the nested card as a contained binding, so the card takes part in
 * this binding's rebinds.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;

public abstract class UserProfileViewModel extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The card data and the handler are kept here so that the implementation can forward them to
     * userMainInfo.
     */
    @Bindable
    public UserProfileClickHandler mProfileClickHandler;
    @Bindable
    public UserProfileCardModel mData;
    public UserProfileViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , CollapsingToolbarLayout collapsingToolbar
        , CoordinatorLayout root
        , NestedScrollView scroll
        , SwipeRefreshLayout swipeContainer
        , Toolbar toolbar
        , UserProfileCardViewModel userMainInfo
        , RecyclerView userdata
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.root = root;
        this.scroll = scroll;
        this.swipeContainer = swipeContainer;
        this.toolbar = toolbar;
        this.userMainInfo = userMainInfo;
        // Links the nested card binding to this one. UserProfileViewModelImpl then drives the
        // card's pass through executeBindingsOn.
        setContainedBinding(this.userMainInfo);
        this.userdata = userdata;
    }
    @NonNull
    public final UserProfileCardViewModel userMainInfo;
    @NonNull
    public final RecyclerView userdata;
    public abstract void setProfileClickHandler(@Nullable UserProfileClickHandler ProfileClickHandler);
    public abstract void setData(@Nullable UserProfileCardModel Data);
}
