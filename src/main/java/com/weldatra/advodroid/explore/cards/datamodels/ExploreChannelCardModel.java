/*
 * Holds the state of one explore channel card and supplies the binding helpers its layout uses.
 * Setters for name, follow state, follower count and new-content flag notify the binding so the
 * card redraws. The channel, location, position and profile id are plain fields set by the
 * initializer. A click opens the channel feed and records two analytics events. Static helpers set
 * the follow button and paint the card background, loading the channel's image when its URL is
 * valid and using the channel's color otherwise.
 */
package com.weldatra.advodroid.explore.cards.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.customviews.FollowButton;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class ExploreChannelCardModel extends BaseObservable {
    public static Random rand = new Random(System.currentTimeMillis());
    /**
     * Set only by the constructor; the diff callback matches cards by this id.
     */
    public String mChannelId;
    public String mChannelName;
    public boolean mFollowStatus;
    public int mFollowerCount;
    public boolean mShowNewContentIndicator;
    /**
     * The click handler, analytics and diff callback all read from this, so it must be set before
     * the card is clicked or compared.
     */
    public ContentChannel mContentChannel;
    /**
     * Position, location and profile id only travel with the tap analytics events.
     */
    public String mPosition;
    public String mLocation;
    public String mProfileId;

    public ExploreChannelCardModel(String channelId) {
        mChannelId = channelId;
    }

    public String getChannelId() {
        return this.mChannelId;
    }

    public String getChannelName() {
        return this.mChannelName;
    }

    public void setChannelName(String name) {
        this.mChannelName = name;
        // Binding id of channelName
        notifyPropertyChanged(68);
    }

    /**
     * Static binding helper that copies the bound follow state onto the button's checked state.
     */
    public static void setFollowStatus(FollowButton followButton, boolean followStatus) {
        followButton.setChecked(followStatus);
    }

    public boolean getFollowStatus() {
        return this.mFollowStatus;
    }

    public void setFollowStatus(boolean status) {
        this.mFollowStatus = status;
        // Binding id of followStatus
        notifyPropertyChanged(92);
    }

    public int getFollowerCount() {
        return this.mFollowerCount;
    }

    public void setFollowerCount(int count) {
        this.mFollowerCount = count;
        // Binding id of followerCount
        notifyPropertyChanged(133);
    }

    public boolean getShowNewContentIndicator() {
        return this.mShowNewContentIndicator;
    }

    public void setShowNewContentIndicator(boolean indicator) {
        this.mShowNewContentIndicator = indicator;
        // Binding id of showNewContentIndicator
        notifyPropertyChanged(31);
    }

    public ContentChannel getContentChannel() {
        return this.mContentChannel;
    }

    /**
     * Unlike the setters above, this sends no change notice, so views already bound do not refresh
     * when the channel is replaced.
     */
    public void setContentChannel(ContentChannel channel) {
        this.mContentChannel = channel;
    }


    public void onChannelClicked(View view) {
        // When the event queue refuses this click, nothing opens and nothing is logged.
        if (!EventQueue.getInstance().trigger(EventQueue.CLICK)) {
            return;
        }

        final Context context = view.getContext();
        // The profile id for the intent comes from app state, not from mProfileId, which is only
        // used for analytics.
        context.startActivity(ChannelFeedActivity.makeIntent(context, this.getContentChannel().getId(), StateManager.getProfileId(WeldaTraApplication.getInstance())));
        logBehaviorAnalyticsChannelTapEvent(this.getContentChannel());
    }

    /**
     * Builds one set of fields from the channel and the card, then tracks it twice: once as an
     * explore channel tap and once as a channel tab load.
     */
    public final void logBehaviorAnalyticsChannelTapEvent(ContentChannel contentChannelModel) {
        BehaviorAnalytics.Builder behaviorAnalyticsBuilder = BehaviorAnalytics.builder();
        behaviorAnalyticsBuilder.put("content_channel_id", contentChannelModel.getId());
        behaviorAnalyticsBuilder.put("content_channel_name", contentChannelModel.getName());
        behaviorAnalyticsBuilder.put("location", mLocation);
        behaviorAnalyticsBuilder.put("position", mPosition);
        behaviorAnalyticsBuilder.put("profile_id", mProfileId);
        behaviorAnalyticsBuilder.build().track("ADV:ExploreChannel:tap");
        behaviorAnalyticsBuilder.build().track("ADV:ChannelTab:load");
    }

    /**
     * Binding helper that puts a gradient overlay on the foreground view, then fills the
     * background with the channel's image or its color.
     */
    public static void setBackGroundImage(final ImageView backGroundImageView,
                                          final ContentChannel model,
                                          final ImageView foregroundView) {

        // A null channel leaves both views as they were, including content from a recycled card.
        if (model == null) {
            return;
        }

        final Context context = backGroundImageView.getContext();

        // Cancels and clears any earlier Glide load on this view, so a recycled card does not show
        // an older channel's image.
        Glide.with(backGroundImageView).clear(backGroundImageView);
        backGroundImageView.setVisibility(View.VISIBLE);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(
                new int[]{ContextCompat.getColor(context, R.color.carousel_channel_gradient_top), ContextCompat.getColor(context, R.color.carousel_channel_gradient_bottom)});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // assign the gradient drawable to the foreground imageview and set its visibility
        foregroundView.setImageDrawable(gradientDrawable);
        foregroundView.setVisibility(View.VISIBLE);


        // A blank or invalid URL skips loading and goes straight to the channel's color. A failed
        // load also falls back to that color.
        if (model != null && StringUtils.isNotBlank(model.getBackgroundImageUrl())
                && Util.isValidUrl(model.getBackgroundImageUrl())) {
            GlideLoader.load(context, model.getBackgroundImageUrl(), backGroundImageView, new BaseRequestListener<Drawable>() {
                @Override
                public void onLoadFailed() {
                    setBackgroundColorFromModel(context, model, backGroundImageView);
                }
            });
        } else {
            setBackgroundColorFromModel(context, model, backGroundImageView);
        }
    }

    /**
     * A null model passes a null color string. Grey is given to UtilColor as the fallback color
     * resource.
     */
    public static void setBackgroundColorFromModel(Context context, ContentChannel model, ImageView imageView) {
        imageView.setBackgroundColor(
            UtilColor.getColorFromString(
                model != null ? model.getBackgroundColor() : null,
                R.color.grey,
                context));
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    /**
     * There is no getter for position; the analytics method reads the field directly.
     */
    public void setPosition(String position) {
        mPosition = position;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public void setProfileId(String profileId) {
        mProfileId = profileId;
    }

}
