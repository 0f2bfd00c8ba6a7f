/*
 * Loads the two images of a square article card: a small rounded source icon and the background
 * image. Both methods clear the view's Glide request first, so a recycled view never keeps a
 * request from its previous card. Both fall back to a local result when no URL is available: a
 * default icon from FeedImagesUtil, or a collapsed background view.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedImagesUtil;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardSquareModel extends ArticleCardModel {
    public static void feedSourceImage(final ImageView sourceImage, final Feed item) {
        Glide.with(sourceImage).clear(sourceImage);
        // Removing the drawable as well keeps the old icon off screen until the new one arrives.
        sourceImage.setImageDrawable(null);

        String sourceImageUrl = FeedImagesUtil.getSourceImageUrl(item);
        if (StringUtils.isNotBlank(sourceImageUrl)) {
            GlideRequest<Drawable> drawable = GlideLoader.load(sourceImage.getContext(), sourceImageUrl);
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image
            // rather than on the original; Glide's RoundedCorners radius is in pixels.
            drawable
                    .transforms(new CenterCrop(),
                            new RoundedCorners(10));

            drawable
                    .into(sourceImage);

        }
        else {
            // A blank or null source URL falls back to the default icon chosen for this item.
            FeedImagesUtil.displaySourceImageDefault(item, sourceImage);
        }
    }

    public static void setSquareBackGroundImage(final ImageView backgroundImage, final ProgressBar progressBar, final ArticleCardModel model) {
        final Context context = backgroundImage.getContext();
        Glide.with(backgroundImage).clear(backgroundImage);
        progressBar.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.VISIBLE);
        if(StringUtils.isNotBlank(model.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(model.mFeedItem.getBackgroundImageUrl())) {

            // The overlay color serves as the placeholder while loading and as the fallback when
            // the load model is null; DiskCacheStrategy.RESOURCE caches the decoded, transformed
            // result instead of the source data.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.color.article_card_overlay)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fallback(R.color.article_card_overlay);

            GlideLoader.load(context, requestOptions, model.mFeedItem.getBackgroundImageUrl(), backgroundImage, new BaseRequestListener<Drawable>() {
                @Override
                public void onResult() {
                    progressBar.setVisibility(View.GONE);
                    backgroundImage.setImageResource(R.color.white);
                }
            });
        }
        else {
            progressBar.setVisibility(View.GONE);
            // GONE removes the view from layout, so the card collapses where the image would be.
            backgroundImage.setVisibility(View.GONE);
        }
    }

}
