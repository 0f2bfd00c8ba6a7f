/*
 * Draws a grey ring with a blue arc growing clockwise from the top. Unlike the library, it reads
 * no layout attributes, so colours and the 3 dp width are fixed.
 */
package com.jackandphantom.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for CircleProgressbar (com.jackandphantom.android:circularprogressbar, not served):
 * a ring whose arc shows the progress in percent.
 */
public class CircleProgressbar extends View {

    private final Paint mTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mProgress;

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 3 * getResources().getDisplayMetrics().density;
        mTrack.setStyle(Paint.Style.STROKE);
        mTrack.setStrokeWidth(width);
        mTrack.setColor(Color.LTGRAY);
        mArc.setStyle(Paint.Style.STROKE);
        mArc.setStrokeWidth(width);
        mArc.setColor(Color.rgb(0x15, 0x65, 0xC0));
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mArc.getStrokeWidth() / 2;
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(mBounds, mTrack);
        canvas.drawArc(mBounds, -90, 360 * mProgress / 100, false, mArc);
    }
}
