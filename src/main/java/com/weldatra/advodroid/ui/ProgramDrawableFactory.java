/*
 * Builds the background drawable for the current program. When the program has a background image
 * (blurred if StateManager says to hide the program name on login), the image is returned in a
 * LayerDrawable covered by a linear gradient of the accent color. When there is no image, a flat
 * accent color drawable is returned instead.
 */
package com.weldatra.advodroid.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.color.UtilColor;

public class ProgramDrawableFactory {
    public Drawable create(final Context context) {
        Drawable backgroundDrawable = StateManager.getHideProgramNameOnLogin() ?

                AssetManager.getProgramBlurredBackGroundDrawable(context,
                        AppStateManger.getCurrentProgramId())
                :
                AssetManager.getProgramBackGroundDrawable(context,
                        AppStateManger.getCurrentProgramId());
        GradientDrawable accentGradient = null;
        // No image for the current program: fall back to a solid accent color and leave
        // accentGradient null, so no overlay is added below.
        if (backgroundDrawable == null) {
            backgroundDrawable = new ColorDrawable(AssetManager.getProgramAccentColor(context));
        } else {
            accentGradient = new GradientDrawable();
            // Both gradient stops use the accent color, with 0.7f and 0.5f passed to
            // getColorWithAlpha.
            accentGradient.setColors(
                    new int[]{
                            UtilColor.getColorWithAlpha(AssetManager.getProgramAccentColor(context), 0.7f),
                            UtilColor.getColorWithAlpha(AssetManager.getProgramAccentColor(context), 0.5f)});
            accentGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        if (accentGradient != null) {
            // Layer order decides paint order: the image is drawn first and the gradient over it.
            Drawable[] layers = {backgroundDrawable, accentGradient};
            return new LayerDrawable(layers);
        } else {
            return backgroundDrawable;
        }
    }
}
