/*
 * Turns hex strings, alpha factors and a random pick into packed ARGB color ints for Android
 * views. Every method is static and keeps no state; only the resource lookups need a Context, and
 * the rest work on plain ints through the Color channel getters.
 */
package com.weldatra.advodroid.util.color;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.weldatra.geb.android.googleplay.R;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class UtilColor {
    public static int getColorFromString(String colorHex, int defaultColorResource, Context appContext){
        int backgroundColor;

        // The resource default is read first, so it is what gets returned whenever colorHex is
        // blank or Color.parseColor throws, for example on "#GG0000".
        backgroundColor = ContextCompat.getColor(appContext, defaultColorResource);
        // override color if different values provided
        try {
            if (!StringUtils.isBlank(colorHex)) {
                backgroundColor = Color.parseColor(colorHex);
            }
        } catch (Exception e) {
            // keep the default color when parsing fails
        }

        return backgroundColor;
    }

    /**
     * Only the alpha channel is scaled and RGB is kept: a color with alpha 255 and
     * hexToAlphaPercent 0.5 gets alpha round(127.5) = 128.
     */
    public static int getColorWithAlpha(int color, float hexToAlphaPercent) {
        return Color.argb(
                Math.round(Color.alpha(color) * hexToAlphaPercent),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    public static int getRandomBackgroundColor(Random randomGenerator, Context context) {
        // nextInt(6) yields 0 to 5, so exactly one of the six branches below matches; the final
        // return of 0 is reached only when context is null.
        int index = randomGenerator.nextInt(6);
        if(context != null) {
            if (index < 1) {
                return context.getResources().getColor(R.color.feed_color_1);
            }

            if (index < 2) {
                return context.getResources().getColor(R.color.feed_color_2);
            }

            if (index < 3) {
                return context.getResources().getColor(R.color.feed_color_3);
            }

            if (index < 4) {
                return context.getResources().getColor(R.color.feed_color_4);
            }

            if (index < 5) {
                return context.getResources().getColor(R.color.feed_color_5);
            }

            if (index < 6) {
                return context.getResources().getColor(R.color.feed_color_6);
            }
        }
        return 0;
    }

    /**
     * Each RGB channel is flipped around 255, so red 0x30 becomes 0xCF, and alpha is scaled by
     * percent as in getColorWithAlpha.
     */
    public static int inverseColor(int color, float percent) {
        return Color.argb(
                Math.round(Color.alpha(color) * percent),
                255 - Color.red(color),
                255 - Color.green(color),
                255 - Color.blue(color));
    }
}
