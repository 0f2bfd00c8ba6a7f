/*
 * Extends the article card with a channel's follow state, follower count and background color, and
 * renders and opens a promoted channel card. setBackGroundImage fills a separate gradient image
 * view and loads the channel image, falling back to mBackgroundColor, so setBackgroundColor should
 * be called before it. openChannel sends a tap tracking event and starts a deeplink activity for
 * the feed item's subject id.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.SomethingWentWrongEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CtaPromotedChannelCardModel extends ArticleCardModel {
    public boolean mFollowStatus;
    public int mFollowerCount;
    public int mBackgroundColor;

    @Override
    public String getCardId() {
        // The id is the same fixed value for every instance, not read from mFeedItem as in the
        // parent class.
        return "-14";
    }

    public boolean getFollowStatus() {
        return mFollowStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        mFollowStatus = followStatus;
        notifyPropertyChanged(92);
    }

    public void setBackgroundColor(int backgroundColor) {
        // Stored without a change notification; setBackGroundImage reads it as the load
        // placeholder and as the failure color.
        mBackgroundColor = backgroundColor;
    }

    public int getFollowerCount() {
        return mFollowerCount;
    }

    public void setFollowerCount(int followerCount) {
        mFollowerCount = followerCount;
        // Also writes the count through to the feed item's attributes, so the feed data matches
        // the card; with no feed item only the field changes. When a feed item is set, its
        // attributes must be non-null.
        if (getFeedItem() != null) {
            getFeedItem().getAttributes().setFollowerCount(followerCount);
        }
        notifyPropertyChanged(133);
    }


    public static void setBackGroundImage(final ImageView backGroundImage, final ImageView gradientImage, final ProgressBar progressBar, final CtaPromotedChannelCardModel model) {
        final Context context = backGroundImage.getContext();

        // The two colors run from the first to the second along GradientDrawable's default
        // top-to-bottom orientation.
        int colorArray[] = {ContextCompat.getColor(context, R.color.carousel_channel_gradient_top), ContextCompat.getColor(context , R.color.carousel_channel_gradient_bottom)};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colorArray);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientImage.setImageDrawable(gradientDrawable);

        Glide.with(backGroundImage).clear(backGroundImage);
        progressBar.setVisibility(View.VISIBLE);
        backGroundImage.setVisibility(View.VISIBLE);
        gradientImage.setVisibility(View.VISIBLE);
        // Loading needs both a non-blank URL from the feed item and a valid URL from its
        // attributes; otherwise the else branch shows only the background color.
        if(StringUtils.isNotBlank(model.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(model.mFeedItem.getAttributes().getBackgroundImageUrl())) {
            GlideLoader.load(context, model.mFeedItem.getBackgroundImageUrl(), model.mBackgroundColor, backGroundImage, new BaseRequestListener<Drawable>() {
                @Override
                public void onResult() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed() {
                    super.onLoadFailed();
                    // After a failed load the view's background is set to the channel color, so
                    // the card shows that color instead of an empty area.
                    backGroundImage.setBackgroundColor(model.mBackgroundColor);
                }
            });
        }
        else {
            backGroundImage.setBackgroundColor(model.mBackgroundColor);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks the tap and opens the channel through a deeplink.
     * @param view
     * @param model
     */
    public void openChannel(View view, CtaPromotedChannelCardModel model){
        // When EventQueue refuses the click trigger, the method returns before any tracking or
        // navigation.
        if(!EventQueue.getInstance().trigger(EventQueue.CLICK)) {
            return;
        }
        String channelId = model.getFeedItem().getAttributes().getSubjectId();
        if(StringUtils.isNotBlank(channelId)) {
            String sclinkChannel = RouteHelper.getSCLinkChannel(channelId);
            FeedTrackEvent feedTrackEvent = new FeedTrackEvent(model.getCardLocation(), model.getCardPosition());
            feedTrackEvent.setProfileId(mProfileId);
            feedTrackEvent.setContentChannelId(model.getChannelId());
            // The event name depends on the runtime type: a CarouselPromotedChannelCard reports a
            // channel carousel tap, and any other model reports a channel card tap.
            String cta_channel_card_event = model instanceof CarouselPromotedChannelCard ? "ADV:ChannelCarousel:Channel:tap" : "ADV:ChannelCard:Channel:tap";
            feedTrackEvent.setEventName(cta_channel_card_event);
            CommonTrackingUtil.trackRecommendedChannelCard(feedTrackEvent);
            // The deeplink intent carries the channel link built from the subject id as its data
            // URI and is started from the view's context.
            Intent dl = DeeplinkHandler.createIntent(view.getContext());
            dl.setData(Uri.parse(sclinkChannel));
            view.getContext().startActivity(dl);
        }
        else {
            // A blank or null subject id posts a SomethingWentWrongEvent instead of tracking or
            // opening anything.
            EventBus.getDefault().post(new SomethingWentWrongEvent());
        }

    }
}
