/*
 * Data-binding adapter for the "statsIcon" attribute: a non-blank URL is loaded into the ImageView
 * with Glide scaled by fitCenter, otherwise the view is hidden.
 */
package com.weldatra.advodroid.activityfeed.stats;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;

import org.apache.commons.lang3.StringUtils;

public class StatsCardModel {
    @BindingAdapter("statsIcon")
    public static void bindStatsIcon(ImageView iconView, String iconUrl) {
        // Null, empty and whitespace-only URLs all count as blank. Visibility is set on both paths
        // because a recycled view may carry the other state.
        if (StringUtils.isNotBlank(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            GlideRequest<Drawable> request = GlideLoader.load(iconView.getContext(), iconUrl);
            request.fitCenter();
            request.into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }
}
