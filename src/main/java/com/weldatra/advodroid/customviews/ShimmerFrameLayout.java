/*
 * Pulses the frame's own alpha between 1 and 0.4 with one ObjectAnimator built in the constructor.
 * Start launches it only when it is not already started. Stop and detaching from the window both
 * cancel it.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Placeholder frame for content that is still loading: while the shimmer runs, the frame pulses
 * between faint and full opacity.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private final ObjectAnimator mShimmer;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The animator drives this view's ALPHA property, so every child fades with the frame.
        mShimmer = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f);
        mShimmer.setDuration(800);
        mShimmer.setRepeatMode(ValueAnimator.REVERSE);
        mShimmer.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void startShimmerAnimation() {
        if (!mShimmer.isStarted()) {
            mShimmer.start();
        }
    }

    public void stopShimmerAnimation() {
        mShimmer.cancel();
        // cancel leaves alpha wherever the pulse happened to be, so full opacity is set back
        // explicitly.
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        mShimmer.cancel();
        super.onDetachedFromWindow();
    }
}
