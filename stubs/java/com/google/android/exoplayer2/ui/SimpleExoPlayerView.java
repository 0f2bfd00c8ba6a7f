package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for ExoPlayer's SimpleExoPlayerView (in no served ExoPlayer version): the frame the
 * video player screen reserves for the video surface. Playing video is a device's job.
 */
public class SimpleExoPlayerView extends FrameLayout {

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
