/*
 * Card model for a promoted or followed channel, with data-binding adapters for the follower count
 * text and the follow icon. The adapters are static so layouts can call them through the
 * followerCount and followStatus attributes. animateFollowButton is the animated form of the icon
 * change: it fades the button out and swaps the icon at the end.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodels;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.geb.android.googleplay.R;

public class CarouselPromotedChannelCard extends CtaPromotedChannelCardModel {

    /**
     * Returns the coloured "on" drawable when following and the white "off" drawable otherwise.
     */
    public static Drawable getFollowDrawable(Context context, boolean isFollowingChannel) {
        Drawable dr;
        if (isFollowingChannel) {
            dr = ContextCompat.getDrawable(context, R.drawable.follow_on_color);
        } else {
            dr = ContextCompat.getDrawable(context, R.drawable.follow_off_white);
        }
        return dr;
    }

    @BindingAdapter("followerCount")
    public static void initFollowerCount(@NonNull TextView view, int count) {
        Resources res = view.getContext().getResources();
        // The count is passed both as the plural quantity and as the format argument, so 1 and 5
        // can pick different plural strings, each showing the number.
        String countText = res.getQuantityString(R.plurals.follower, count, count);
        view.setText(countText);
    }

    @BindingAdapter("followStatus")
    public static void initFollowingStatus(@NonNull ImageView view, boolean isFollowing) {
        Drawable dr = getFollowDrawable(view.getContext(), isFollowing);
        view.setImageDrawable(dr);
    }

    /**
     * Clicks stay disabled from the start of the fade until its end callback, so taps during the
     * animation are ignored.
     */
    public void animateFollowButton(ImageView button, boolean isFollowing) {
        final Animation fadeOut = AnimationUtils.loadAnimation(button.getContext(), R.anim.fade_out);
        button.setClickable(false);
        button.startAnimation(fadeOut);

        Drawable finalFollowDrawable;

        // Uses the same drawables as getFollowDrawable, chosen from the target state passed in.
        if (isFollowing) {
            finalFollowDrawable = ContextCompat.getDrawable(button.getContext(), R.drawable.follow_on_color);
        } else {
            finalFollowDrawable = ContextCompat.getDrawable(button.getContext(), R.drawable.follow_off_white);
        }

        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                button.setClickable(true);
                // The new icon is set only when the fade ends, so the old icon stays visible while
                // it fades.
                button.setImageDrawable(finalFollowDrawable);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        fadeOut.setAnimationListener(animationListener);
    }
}
