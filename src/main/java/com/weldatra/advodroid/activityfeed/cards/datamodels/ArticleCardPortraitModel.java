/*
 * Loads an article card's background image for the portrait layout, showing a progress bar while
 * the load runs.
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

public class ArticleCardPortraitModel extends ArticleCardModel {
    public static void setPortraitBackGroundImage(final ImageView backgroundImage, final ProgressBar progressBar, final ArticleCardModel model, boolean isItem) {
        final Context context = backgroundImage.getContext();
        // Cancels any pending or finished request on this view so a recycled view does not show
        // another card's image.
        Glide.with(backgroundImage).clear(backgroundImage);
        progressBar.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.VISIBLE);
        // The image loads only when the URL is non-blank and passes Util.isValidUrl; the overlay
        // color is passed to the loader, and the progress bar is hidden from onResult.
        if(StringUtils.isNotBlank(model.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(model.mFeedItem.getBackgroundImageUrl())) {
            GlideLoader.load(context, model.mFeedItem.getBackgroundImageUrl(), R.color.article_card_overlay, backgroundImage, new BaseRequestListener<Drawable>() {
                @Override
                public void onResult() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
        else {
            // Without a usable URL the image is made INVISIBLE, which keeps its layout space,
            // unlike the square variant, which uses GONE.
            progressBar.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
        }
    }
}
