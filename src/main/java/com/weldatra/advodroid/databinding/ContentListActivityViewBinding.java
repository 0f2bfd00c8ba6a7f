/*
 * Base class for a content-list screen binding. It holds final references to the app bar, title
 * views, tab strip, pager, plain container and toolbar, plus the bindable data model that a
 * subclass renders. The constructor passes the component, root and local field count to
 * ViewDataBinding and then stores the views it is given, in the order of the parameter list.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;

public abstract class ContentListActivityViewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CoordinatorLayout body;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final AppCompatTextView secondaryTitle;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final RelativeLayout titleBarContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarImage;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Current model, read when views are updated; it is assigned through setData.
     */
    @Bindable
    public ContentListActivityDataModel mData;

    public ContentListActivityViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , CoordinatorLayout body
        , FrameLayout rootContainer
        , AppCompatTextView secondaryTitle
        , TabLayout tabs
        , RelativeLayout titleBarContainer
        , Toolbar toolbar
        , ImageView toolbarImage
        , AppCompatTextView tvTitle
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.body = body;
        this.rootContainer = rootContainer;
        this.secondaryTitle = secondaryTitle;
        this.tabs = tabs;
        this.titleBarContainer = titleBarContainer;
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
    /**
     * ContentListActivityViewBindingImpl implements this by storing the model, observing its
     * property changes and scheduling a rebind; null is accepted.
     */
    public abstract void setData(@Nullable ContentListActivityDataModel data);
}
