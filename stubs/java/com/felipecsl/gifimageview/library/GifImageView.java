// Stand-in for GifImageView (com.felipecsl:gifimageview, not served): it shows the image's first
// frame as a still bitmap; GIF frames are not animated.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public byte[] mBytes;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        mBytes = bytes;
        setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /**
     * The still image is already shown; there are no frames to run.
     */
    public void startAnimation() {
    }
}
