/*
 * Backs a video card that adds a duration label to the article card and loads a background image
 * with Glide, showing the play button once the image arrives. The card id is the feed item's id,
 * so the inherited feed item must be set first.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class VideoCardModel extends ArticleCardModel {
    public String mVideoDurationText;

    /**
     * Same steps as the onboarding video card: clear any earlier Glide request on the view, show
     * the spinner, hide the play button, then load, here also passing the article overlay colour
     * to GlideLoader. A blank or invalid URL skips loading, hides the spinner and shows the play
     * button at once.
     */
    public static void setVideoBackground(final ProgressBar progressBar, ImageView imageView, final ImageView playButton, VideoCardModel videoCardModel, boolean fromXMLLoad) {
        Context context = progressBar.getContext();
        Glide.with(imageView).clear(imageView);
        progressBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        if (StringUtils.isNotBlank(videoCardModel.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(videoCardModel.mFeedItem.getBackgroundImageUrl())) {
            GlideLoader.load(context, videoCardModel.mFeedItem.getBackgroundImageUrl(), R.color.article_card_overlay, imageView, new BaseRequestListener<Drawable>() {
                @Override
                public void onResult() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady() {
                    playButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getCardId() {
        return mFeedItem.getId();
    }

    public String getVideoDurationText() {
        return mVideoDurationText;
    }

    /**
     * Notifies observers so the bound duration label updates.
     */
    public void setVideoDurationText(String videoDurationText) {
        this.mVideoDurationText = videoDurationText;
        notifyPropertyChanged(61);
    }

}
