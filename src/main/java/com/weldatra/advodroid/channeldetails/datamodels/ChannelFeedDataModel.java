package com.weldatra.advodroid.channeldetails.datamodels;

import android.databinding.BaseObservable;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Header of the channel screen: name, description, banner and the member's follow state. Name,
 * description, follow state and deep-link flag notify bound views; set the others before binding.
 */
public class ChannelFeedDataModel extends BaseObservable {
    public String mId;
    public String mChannelName;
    public String mChannelDescription;
    public boolean mFollowStatus;
    public int mFollowerCount;
    public String mBannerUrl;
    public int mBackgroundColor;
    public boolean mIsDeeplink;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
        notifyPropertyChanged(68);
    }

    public String getChannelDescription() {
        return mChannelDescription;
    }

    public void setChannelDescription(String channelDescription) {
        mChannelDescription = channelDescription;
        notifyPropertyChanged(65);
    }

    public boolean getFollowStatus() {
        return mFollowStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        mFollowStatus = followStatus;
        notifyPropertyChanged(92);
    }

    public int getFollowerCount() {
        return mFollowerCount;
    }

    public void setFollowerCount(int followerCount) {
        mFollowerCount = followerCount;
    }

    public String getBannerUrl() {
        return mBannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        mBannerUrl = bannerUrl;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public boolean getIsDeeplink() {
        return mIsDeeplink;
    }

    public void setIsDeeplink(boolean isDeeplink) {
        mIsDeeplink = isDeeplink;
        notifyPropertyChanged(5);
    }

    /**
     * The channel colour fills the banner, and the banner image loads over it when its URL is
     * valid. The image is darkened by dimPercent so the white title stays readable.
     */
    public static void bindChannelBanner(ImageView imageView, ChannelFeedDataModel model, int dimPercent) {
        if (model == null) {
            return;
        }
        imageView.setBackgroundColor(model.getBackgroundColor());
        imageView.setColorFilter(Color.argb(255 * dimPercent / 100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        if (StringUtils.isNotBlank(model.getBannerUrl()) && Util.isValidUrl(model.getBannerUrl())) {
            GlideLoader.load(imageView.getContext(), model.getBannerUrl(), imageView);
        }
    }

    /**
     * The follower count as a plain number: the follow handler reads it back from the view.
     */
    public static void listJoinedToolbar(TextView joinedCount, ChannelFeedDataModel model) {
        if (model != null) {
            joinedCount.setText(String.valueOf(model.getFollowerCount()));
        }
    }

    /**
     * "Follow" or "Following" on the button, filled in the follow colour while following.
     */
    public static void initFollowButton(TextView button, boolean oldFollowStatus, boolean followStatus) {
        button.setText(followStatus ? R.string.following : R.string.follow);
        int followColor = ContextCompat.getColor(button.getContext(), R.color.follow_button);
        button.setBackgroundColor(followStatus ? followColor : Color.WHITE);
        button.setTextColor(followStatus ? Color.WHITE : followColor);
    }

    /**
     * Shows the "following" mark beside the button while the member follows the channel.
     */
    public static void statusCheck(ImageView imageView, boolean oldFollowStatus, boolean followStatus) {
        imageView.setImageResource(R.drawable.following_label);
        imageView.setVisibility(followStatus ? View.VISIBLE : View.GONE);
    }
}
