/*
 * Base class for a promoted-channel card binding. It stores the background and overlay images, the
 * follow button, a progress bar and a text view, and exposes two bindable variables: the card
 * model and a click handler. The constructor passes the component, root and local field count to
 * ViewDataBinding and then stores the views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class CtaFollowChannelViewModel extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final LinearLayout followButton;
    @NonNull
    public final ImageView imageoverlay;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final TextView textview;
    @Bindable
    public CtaPromotedChannelCardModel mData;
    /**
     * Click handler, kept as bindable state separate from the card model.
     */
    @Bindable
    public BaseArticleCardClickHandler mButtonHandler;

    public CtaFollowChannelViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
        , LinearLayout followButton
        , ImageView imageoverlay
        , ProgressBar loading
        , TextView textview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.followButton = followButton;
        this.imageoverlay = imageoverlay;
        this.loading = loading;
        this.textview = textview;
    }
}
