/*
 * Glide bitmap transformation that rounds the corners on one side of an image and leaves the other
 * side square. transform draws an opaque mask with prepareMask onto a pooled bitmap of the
 * source's size, then paints the source through it with SRC_IN so only pixels under the mask
 * survive. updateDiskCacheKey folds the side and radius into the cache key.
 */
package com.weldatra.advodroid.imageloading;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class SCRoundedCorners extends BitmapTransformation {

    /**
     * LEFT keeps the left corners rounded and TOP keeps the top ones.
     */
    public enum Type {
        LEFT,
        TOP
    }

    public final int radius;
    public final Type type;

    public SCRoundedCorners(int radius, Type type) {
        super();
        this.radius = radius;
        this.type = type;
    }

    public final void prepareMask(final Canvas canvas,
        Paint paint, final int width, final int height) {

        final RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Square off the half that should keep sharp corners
        switch (type) {
            case LEFT:
                // Example: for width 200 this covers x from 100 to 200, squaring off the right two
                // corners.
                canvas.drawRect(width / 2f, 0, width, height, paint);
                break;
            case TOP:
                canvas.drawRect(0, height / 2f, width, height, paint);
                break;
        }
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform,
        int outWidth, int outHeight) {

        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();

        final Bitmap toReuse = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha must be on so the cut-away corners stay transparent instead of being stored as
        // opaque pixels.
        toReuse.setHasAlpha(true);
        final Canvas canvas = new Canvas(toReuse);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF000000);

        prepareMask(canvas, paint, width, height);

        // SRC_IN keeps source pixels only where the mask already has alpha, so the areas outside
        // the rounded corners become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(toTransform, 0, 0, paint);

        return toReuse;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For radius 8 and TOP this hashes the text SCRoundedCornersTOP8, so each radius and side
        // gets its own cache entry.
        messageDigest.update((SCRoundedCorners.class.getSimpleName() + type.toString() + radius).getBytes(Key.CHARSET));
    }
}
