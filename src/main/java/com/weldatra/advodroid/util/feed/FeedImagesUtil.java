/*
 * Picks the small source image shown with a feed item. Items whose source type is "submitted" use
 * the avatar data on the feed, and other items use the program icon or the feed's own source image
 * URL. displaySourceImageDefault paints the view directly, while getSourceImageUrl only returns a
 * URL string and leaves loading it to the caller.
 */
package com.weldatra.advodroid.util.feed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.StringUtils;

public class FeedImagesUtil {
    /**
     * According to feed.getSourceType(), display source image,
     * If the source is submitted,
     * display the avatar color if the feed contains the avatar info.
     * If the source is other cases,
     * load the program icon.
     *
     * @param feed
     * @param imageView
     */
    public static void displaySourceImageDefault(Feed feed, ImageView imageView) {
        // StringUtils.equals is null-safe, so a feed with a null source type goes to the
        // program-icon branch.
        if (StringUtils.equals("submitted", feed.getSourceType())) {
            AvatarInfo sourceAvatarInfo = feed.getAttributes().getSourceAvatarInfo();
            // When there is no avatar or its color is blank, the view is left as it is and keeps
            // whatever image it already shows.
            if (sourceAvatarInfo != null && StringUtils.isNotBlank(sourceAvatarInfo.getColor())) {
                // A CircleImageView gets a plain ColorDrawable of the avatar color, and any other
                // view gets the drawable that UserUtils builds for that color.
                if (imageView instanceof CircleImageView) {
                    ColorDrawable colorDrawable = new ColorDrawable();
                    // Color.parseColor throws IllegalArgumentException on a color string it cannot
                    // parse, and nothing here catches it.
                    colorDrawable.setColor(Color.parseColor(sourceAvatarInfo.getColor()));
                    imageView.setImageDrawable(colorDrawable);
                } else {
                    imageView.setImageDrawable(UserUtils.getAvatarDrawable(imageView.getContext(), Color.parseColor(sourceAvatarInfo.getColor())));
                }
            }
        } else {
            String siteLogoImageUrl = StateManager.getProgramIconUrl(imageView.getContext());
            GlideRequest<Drawable> drawableGlideRequest = GlideLoader.load(imageView.getContext(), siteLogoImageUrl);
            // dontAnimate and a no-op transition are both applied so the icon is shown without any
            // animation.
            drawableGlideRequest.dontAnimate();
            drawableGlideRequest
                    .transition(new DrawableTransitionOptions().dontTransition())
                    .into(imageView);
        }
    }

    public static String getSourceImageUrl(Feed feed) {
        String sourceImageUrl;
        if (StringUtils.equals("submitted", feed.getSourceType())) {
            AvatarInfo sourceAvatarInfo = feed.getAttributes().getSourceAvatarInfo();
            // The method returns an empty string rather than null when the submitted avatar URL is
            // missing, blank or rejected by Util.isValidUrl.
            if (sourceAvatarInfo != null && StringUtils.isNotBlank(sourceAvatarInfo.getUrl()) && Util.isValidUrl(sourceAvatarInfo.getUrl())) {
                sourceImageUrl = sourceAvatarInfo.getUrl();
            } else {
                sourceImageUrl = "";
            }
        } else {
            sourceImageUrl = feed.getSourceImageUrl();
        }

        return sourceImageUrl;
    }
}
