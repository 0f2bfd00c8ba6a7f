package com.weldatra.advodroid.userprofile.cards;

import android.databinding.BaseObservable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * One row of a short list card: a post's image, title and description. A post without a title
 * shows its description as the title.
 */
public class ShortListCardDataModel extends BaseObservable {

    public Feed mFeedItem;
    public String mTitle;
    public String mDescription;

    public ShortListCardDataModel(Feed feedItem) {
        mFeedItem = feedItem;
        if (StringUtils.isNotBlank(feedItem.getTitle())) {
            mTitle = feedItem.getTitle();
            mDescription = feedItem.getDescription();
        } else {
            mTitle = feedItem.getDescription();
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(124);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(122);
    }

    /**
     * The post's image, or the plain placeholder when it has none.
     */
    public static void setAvatarmage(ImageView imageView, ShortListCardDataModel model) {
        Glide.with(imageView).clear(imageView);
        String imageUrl = model != null ? model.mFeedItem.getBackgroundImageUrl() : null;
        if (StringUtils.isNotBlank(imageUrl) && Util.isValidUrl(imageUrl)) {
            GlideLoader.load(imageView.getContext(), imageUrl, R.drawable.empty_shortlist_image_drawable, imageView);
        } else {
            imageView.setImageResource(R.drawable.empty_shortlist_image_drawable);
        }
    }

    /**
     * The description line is hidden when there is none, so the title stands alone.
     */
    public static void initTitle(TextView descriptionView, ShortListCardDataModel model) {
        descriptionView.setVisibility(model != null && StringUtils.isNotBlank(model.getDescription()) ? View.VISIBLE : View.GONE);
    }
}
