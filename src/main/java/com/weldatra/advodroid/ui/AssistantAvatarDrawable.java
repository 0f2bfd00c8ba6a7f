/*
 * Draws a rounded rectangle filled with one color behind a wrapped drawable, with both sized to
 * the same bounds. Alpha and color filter changes go to the background paint and to the wrapped
 * drawable, so the two fade and tint together.
 */
package com.weldatra.advodroid.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class AssistantAvatarDrawable extends Drawable {
    public Paint  paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable avatarDrawable;
    public int radius;
    /**
     * Assigned only in onBoundsChange, so the drawable must have bounds set before draw runs.
     */
    public RectF bounds;

    public AssistantAvatarDrawable(final Drawable avatarDrawable, final int color, final int radius) {

        paint.setColor(color);
        this.avatarDrawable = avatarDrawable;
        this.radius = radius;
    }

    public void draw(final Canvas canvas) {
        // The background is painted first so the avatar lands on top of it, and the same radius is
        // used for both corner axes.
        canvas.drawRoundRect(bounds, radius, radius, paint);
        avatarDrawable.draw(canvas);
    }

    public void onBoundsChange(final Rect bounds) {
        this.bounds = new RectF(bounds);
        this.avatarDrawable.setBounds(bounds);
    }

    public void setAlpha(final int alpha) {
        this.paint.setAlpha(alpha);
        this.avatarDrawable.setAlpha(alpha);
    }

    public void setColorFilter(final ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        this.avatarDrawable.setColorFilter(colorFilter);
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
