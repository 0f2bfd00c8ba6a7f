/*
 * Declares the views and variables shared by channel card bindings. The constructor stores views
 * that are already located into final fields, and subclasses set mData and mButtonHandler and push
 * them into those views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;

public abstract class ChannelCardViewModel extends android.databinding.ViewDataBinding {
    /**
     * Has no binding expression of its own and is handed to setBackGroundImage together with
     * channelBackground.
     */
    public final android.widget.ImageView backgroundImageOverlay;
    public final android.widget.ImageView channelBackground;
    public final android.widget.TextView channelName;
    public final com.weldatra.advodroid.customviews.FollowButton followButton;
    public final android.widget.TextView followerCount;
    public final android.widget.TextView newContent;
    // variables
    public ExploreChannelCardModel mData;
    public ExploreFragment mButtonHandler;
    public ChannelCardViewModel(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backgroundImageOverlay
        , android.widget.ImageView channelBackground
        , android.widget.TextView channelName
        , com.weldatra.advodroid.customviews.FollowButton followButton
        , android.widget.TextView followerCount
        , android.widget.TextView newContent
    ) {
        // localFieldCount is the number of observable slots the base class tracks, and the card
        // implementation passes 1, for the model.
        super(bindingComponent, root, localFieldCount);
        this.backgroundImageOverlay = backgroundImageOverlay;
        this.channelBackground = channelBackground;
        this.channelName = channelName;
        this.followButton = followButton;
        this.followerCount = followerCount;
        this.newContent = newContent;
    }
}
