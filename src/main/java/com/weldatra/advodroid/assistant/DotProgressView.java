/*
 * Draws a horizontal row of equal dots in which one dot at a time swells and changes colour while
 * the previously swollen dot shrinks back, giving a looping progress indicator. Constructors set
 * default values and then build the paints and colour animators from them. onMeasure sizes and
 * centres the row. An infinitely repeating BounceAnimation writes animatedRadius and invalidates,
 * and onDraw reads that value. Each animation repeat advances dotPosition and restarts the colour
 * animators, while attaching, detaching and visibility changes start or stop the whole cycle.
 */
package com.weldatra.advodroid.assistant;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Transformation;

import com.weldatra.geb.android.googleplay.R;

public class DotProgressView extends View {
    /**
     * Extra radius for the current frame, roughly 0 to bounceDotRadius - dotRadius and briefly
     * outside that range because of the overshooting interpolator; written by BounceAnimation and
     * read in onDraw.
     */
    public float animatedRadius;
    public long animationTime;
    public float bounceDotRadius;
    public int dotAmount;
    /**
     * Index of the dot currently growing; advanced and wrapped back to 0 on every animation
     * repeat.
     */
    public int dotPosition;
    public float dotRadius;
    public int endColor;
    public Paint endPaint;
    public ValueAnimator endValueAnimator;
    /**
     * True until the first repeat; while set, position 0 has no predecessor, so the last dot is
     * drawn at rest and the end colour animator is not started.
     */
    public boolean isFirstLaunch;
    public Paint primaryPaint;
    public int startColor;
    public Paint startPaint;
    public ValueAnimator startValueAnimator;
    public float xCoordinate;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DotProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.isFirstLaunch = true;
        // Defaults must be in place before init, because init copies startColor, endColor and
        // animationTime into the paints and animators.
        initializeAttributes();
        init();
    }

    /**
     * Scales red, green and blue by factor, truncating to int and flooring at 0, and keeps alpha;
     * for example a channel of 100 with factor 1.1 becomes 110.
     */
    public static int darker(int color, float factor) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return Color.argb(a,
                Math.max((int) (r * factor), 0),
                Math.max((int) (g * factor), 0),
                Math.max((int) (b * factor), 0));
    }

    private int getAllowedHeight() {
        return (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
    }

    private int getAllowedWidth() {
        return (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
    }

    /**
     * The three draw helpers share the view's vertical centre and offset each dot from
     * xCoordinate; only radius and paint differ between them.
     */
    public final void drawCircle(Canvas canvas, float leftCoordiante) {
        canvas.drawCircle(this.xCoordinate + leftCoordiante, (float) (getMeasuredHeight() / 2), this.dotRadius, this.primaryPaint);
    }

    public final void drawCircleDown(Canvas canvas, float leftCoordinate, float progress) {
        // The shrinking dot starts from bounceDotRadius and loses the same progress the growing
        // dot gains, so both change by equal amounts each frame.
        canvas.drawCircle(this.xCoordinate + leftCoordinate, (float) (getMeasuredHeight() / 2), this.bounceDotRadius - progress, this.endPaint);
    }

    public final void drawCircleUp(Canvas canvas, float leftCoordinate, float progress) {
        canvas.drawCircle(this.xCoordinate + leftCoordinate, (float) (getMeasuredHeight() / 2), this.dotRadius + progress, this.startPaint);
    }

    public final void drawCircles(Canvas canvas, int i, float x, float progress) {
        if (this.dotPosition == i) {
            drawCircleUp(canvas, x, progress);
        } else if (i == this.dotAmount - 1 && this.dotPosition == 0 && !this.isFirstLaunch || this.dotPosition - 1 == i) {
            drawCircleDown(canvas, x, progress);
        } else {
            drawCircle(canvas, x);
        }
    }

    public final void drawCirclesLeftToRight(Canvas canvas, float progress) {
        float x = 0.0f;
        for (int i = 0; i < this.dotAmount; i++) {
            drawCircles(canvas, i, x, progress);
            // A step of three radii is one diameter plus a one-radius gap, matching the row width
            // onMeasure uses for centring.
            x += this.dotRadius * 3.0f;
        }
    }


    public final void init() {
        this.primaryPaint = new Paint(5);
        this.primaryPaint.setColor(this.startColor);
        this.primaryPaint.setStrokeJoin(Paint.Join.ROUND);
        this.primaryPaint.setStrokeCap(Paint.Cap.ROUND);
        this.primaryPaint.setStrokeWidth(20.0f);
        // Start and end paints are copies, so their animators recolour them independently while
        // primaryPaint keeps startColor for resting dots.
        this.startPaint = new Paint(this.primaryPaint);

        this.endPaint = new Paint(this.primaryPaint);
        // This animator fades the growing dot from startColor to endColor, and the end animator
        // runs the reverse for the shrinking dot. Durations and colours are fixed here, so later
        // setter calls do not change them.
        this.startValueAnimator = ValueAnimator.ofInt(new int[]{this.startColor, this.endColor});
        this.startValueAnimator.setDuration(this.animationTime);
        this.startValueAnimator.setEvaluator(new ArgbEvaluator());
        this.startValueAnimator.addUpdateListener(valueAnimator -> startPaint.setColor((Integer) valueAnimator.getAnimatedValue()));

        this.endValueAnimator = ValueAnimator.ofInt(new int[]{this.endColor, this.startColor});
        this.endValueAnimator.setDuration(this.animationTime);
        this.endValueAnimator.setEvaluator(new ArgbEvaluator());
        this.endValueAnimator.addUpdateListener(valueAnimator -> endPaint.setColor((Integer) valueAnimator.getAnimatedValue()));

    }

    public final void initializeAttributes() {

        setDotAmount(3);
        setAnimationTime(350);
        int startColor = ContextCompat.getColor(getContext(), R.color.grey);
        setStartColor(startColor);
        setEndColor(darker(startColor, 1.1f));

    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    public void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCirclesLeftToRight(canvas, this.animatedRadius);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        int width = getAllowedWidth();
        int height = getAllowedHeight();
        // Radius is a fifth of the usable height, or in a tall view a fifth of each dot's share of
        // the width; integer division truncates first. Example: 300 by 60 pixels without padding
        // gives dotRadius 12 and bounceDotRadius 16.
        if (height > width) {
            this.dotRadius = (float) (width / this.dotAmount / 5);
        } else {
            this.dotRadius = (float) (height / 5);
        }
        this.bounceDotRadius = this.dotRadius + (this.dotRadius / 3.0f);
        // The first centre sits one radius inside the left edge of the centred row. The row spans
        // dotAmount diameters plus dotAmount - 1 radius gaps, so the example gives 12 + (300 - 96)
        // / 2 = 114 and centres at 114, 150 and 186. The measured width, not the padded width, is
        // used here.
        this.xCoordinate = this.dotRadius + ((getMeasuredWidth() - (this.dotAmount * (this.dotRadius * 2.0f) + this.dotRadius * (this.dotAmount - 1))) / 2.0f);
    }

    public void setAnimationTime(long value) {
        this.animationTime = value;
    }

    public void setDotAmount(int value) {
        this.dotAmount = value;
    }

    public void setEndColor(int value) {
        this.endColor = value;
    }

    public void setStartColor(int value) {
        this.startColor = value;
    }

    public void setVisibility(int value) {
        super.setVisibility(value);
        // Hiding cancels the bounce; any other value, including VISIBLE, starts a fresh one.
        if (value == View.GONE || value == View.INVISIBLE) {
            stopAnimation();
        } else {
            startAnimation();
        }
    }

    public final void startAnimation() {
        Animation animation = new BounceAnimation();
        animation.setDuration(this.animationTime);
        // A repeat count of -1 repeats indefinitely, so the cycle ends only through clearAnimation
        // in stopAnimation.
        animation.setRepeatCount(-1);
        animation.setInterpolator(new AnticipateOvershootInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
                // Each repeat hands the bounce to the next dot, wrapping after the last.
                DotProgressView.this.dotPosition = DotProgressView.this.dotPosition + 1;
                if (DotProgressView.this.dotPosition == DotProgressView.this.dotAmount) {
                    DotProgressView.this.dotPosition = 0;
                }
                DotProgressView.this.startValueAnimator.start();
                if (!DotProgressView.this.isFirstLaunch) {
                    DotProgressView.this.endValueAnimator.start();
                }
                DotProgressView.this.isFirstLaunch = false;
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        startAnimation(animation);
    }

    public final void stopAnimation() {
        // postInvalidate can be called from any thread and makes the view repaint its last state
        // once the animation is cleared.
        clearAnimation();
        postInvalidate();
    }

    public DotProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.isFirstLaunch = true;
        initializeAttributes();
        init();
    }

    public DotProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isFirstLaunch = true;
        initializeAttributes();
        init();
    }

    public DotProgressView(Context context) {
        super(context);
        this.isFirstLaunch = true;
        initializeAttributes();
        init();
    }

    private class BounceAnimation extends Animation {
        private BounceAnimation() {
        }

        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            super.applyTransformation(interpolatedTime, transformation);
            // With the anticipate-overshoot interpolator, interpolatedTime dips below 0 and rises
            // above 1. With radii 12 and 16, the extra radius therefore runs from slightly under 0
            // to slightly over 4.
            DotProgressView.this.animatedRadius = (DotProgressView.this.bounceDotRadius - DotProgressView.this.dotRadius) * interpolatedTime;
            DotProgressView.this.invalidate();
        }
    }
}
