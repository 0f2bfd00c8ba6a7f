/*
 * Data binding adapters that style views with the current program's accent color or load rounded
 * images. One sets the accent as a plain background color, and another tints an existing
 * background by multiplying it with the accent. A third loads a drawable resource through Glide
 * with only the top corners rounded.
 */
package com.weldatra.advodroid.ui;

import android.databinding.BindingAdapter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.imageloading.SCRoundedCorners;

public class UiBinderAdapters {

    @BindingAdapter("bind:accentColor")
    public static void bindAccentAcolor(final View view, final Object view1) {
        final int accentColor = AssetManager.getProgramAccentColor(view.getContext());
        view.setBackgroundColor(accentColor);


    }

    @BindingAdapter({"bind:roundedImageResource", "bind:corners"})
    public static void bindImageResource(final ImageView view,
                                         int resourceId, int cornerRadius) {
        final GlideRequest<Drawable> request =
                GlideLoader.load(view.getContext(), resourceId);
        // centerInside scales the image down to fit the view without cropping. The transform then
        // rounds only the top corners by cornerRadius, and into(view) starts the load.
        request.centerInside();
        request.transform(new SCRoundedCorners(cornerRadius, SCRoundedCorners.Type.TOP));
        request.into(view);

    }

    @BindingAdapter("bind:recentFeedCardBackGround")
    public static void bindRecentBackgroundAccentAcolor(final View view, final Object view2) {
        final int accentColor = AssetManager.getProgramAccentColor(view.getContext());
        final Drawable backGround = view.getBackground();
        // Views with no background are left untouched.
        if (backGround != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // MULTIPLY scales each background pixel by the accent color, so white areas take
                // the accent and darker areas stay darker.
                backGround.setColorFilter(new PorterDuffColorFilter(accentColor, PorterDuff.Mode.MULTIPLY));
            } else {
                backGround.setColorFilter(new PorterDuffColorFilter(accentColor, PorterDuff.Mode.MULTIPLY));
            }
            // The tinted drawable is set again as the view's background after the color filter is
            // applied.
            view.setBackground(backGround);
        }
    }
}
