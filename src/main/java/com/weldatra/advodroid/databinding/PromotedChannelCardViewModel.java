/*
 * Holds the views of a promoted-channel card, its CarouselPromotedChannelCard data and the
 * BaseArticleCardClickHandler used by the follow button. Only field storage happens here; the
 * subclass supplies setters, change tracking and the binding pass, and the superclass gets the
 * binding component, the root and the observed-field count.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class PromotedChannelCardViewModel extends ViewDataBinding {
    public final ImageView background;
    public final TextView channelName;
    public final ImageView followbutton;
    public final TextView followerCount;
    public final ImageView imageoverlay;
    public final ProgressBar loading;

    /**
     * Read when the follow button is clicked, not when views are bound.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    public CarouselPromotedChannelCard mData;

    public PromotedChannelCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
        , TextView channelName
        , ImageView followbutton
        , TextView followerCount
        , ImageView imageoverlay
        , ProgressBar loading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.channelName = channelName;
        this.followbutton = followbutton;
        this.followerCount = followerCount;
        this.imageoverlay = imageoverlay;
        this.loading = loading;
    }

}
