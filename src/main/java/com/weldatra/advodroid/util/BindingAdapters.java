/*
 * Data binding adapters let layout attributes set a RecyclerView adapter and scroll position, load
 * images through Glide with optional rounded corners, start or clear view animations and tint
 * image backgrounds. Data binding calls these methods with the bound values each time those values
 * change.
 */
package com.weldatra.advodroid.util;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;
import com.weldatra.advodroid.imageloading.ErrorLogListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.imageloading.SCRoundedCorners;

import org.apache.commons.lang3.StringUtils;

public class BindingAdapters {

    @BindingAdapter("adapter")
    public static void bindAdapter(RecyclerView view, BaseDataBoundAdapter adapter) {
        view.setAdapter(adapter);
    }

    /**
     * A blank URL leaves the current image untouched, unlike bindImageViewUrl, which clears it.
     */
    @BindingAdapter("android:src")
    public static void bindImageUrl(ImageView view, String url) {
        if (StringUtils.isNotBlank(url)) {
            GlideLoader.load(view.getContext(), url, new ErrorLogListener()).into(view);
        }
    }

    /**
     * Listing several attributes means all three must be set in the layout for this adapter to
     * apply. The radius is truncated to whole pixels, e.g. 8.7 becomes 8, and a type other than
     * ALL, TOP or LEFT throws.
     */
    @BindingAdapter(value = {"app:roundedImageUrl", "app:roundCornerRadius", "app:roundCornerType"})
    public static void bindImageViewUrl(ImageView imageView, String url, float roundCornerRadius, RoundCornerType roundCornerType) {
        if (StringUtils.isNotBlank(url)) {
            BitmapTransformation bitmapTransformation;
            switch (roundCornerType) {
                case ALL:
                    bitmapTransformation = new RoundedCorners((int)roundCornerRadius);
                    break;
                case TOP:
                    bitmapTransformation = new SCRoundedCorners((int)roundCornerRadius, SCRoundedCorners.Type.TOP);
                    break;
                case LEFT:
                    bitmapTransformation = new SCRoundedCorners((int)roundCornerRadius, SCRoundedCorners.Type.LEFT);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported round corner type: " + roundCornerType.toString());
            }
            GlideRequest<Drawable> load = GlideLoader.load(imageView.getContext(), url, new ErrorLogListener());
            // CenterCrop runs before the corner transformation, so the corners are cut on the
            // already cropped image.
            load.transforms(new CenterCrop(), bitmapTransformation);
            load.into(imageView);
        } else {
            // Clearing cancels any pending load and removes the image, so a recycled view does not
            // keep a picture from an earlier URL.
            Glide.with(imageView.getContext()).clear(imageView);
        }
    }

    @BindingAdapter("scrollToPosition")
    public static void bindScrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * Both attributes are required; while visible, every rebinding loads and restarts the
     * animation, and otherwise an animation is cleared only if one is attached.
     */
    @BindingAdapter({"app:isAnimationVisible", "app:animationId"})
    public static void bindViewAnimation(View view, boolean isAnimationVisible, int animationId) {
        if (isAnimationVisible) {
            View copyView = view;
            Animation loadedAnimation = AnimationUtils.loadAnimation(copyView.getContext(), animationId);
            copyView.startAnimation(loadedAnimation);
        } else if (view.getAnimation() != null) {
            view.clearAnimation();
        }
    }

    /**
     * TargetApi only marks the API level for lint, because setBackgroundTintList exists from API
     * 21; a null color leaves the tint unchanged.
     */
    @BindingAdapter({"app:backgroundTint"})
    @TargetApi(21)
    public static void bindViewTint(ImageView imageView, Integer color) {
        if (color != null) {
            imageView.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    //Handy for toggling visibility from the view directly vs writing code in the ViewModel class
    public static void setVisibility(View view, boolean visibility) {
        // False maps to GONE rather than INVISIBLE, so the hidden view takes no layout space.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

}
