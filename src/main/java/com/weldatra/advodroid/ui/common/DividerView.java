/*
 * Draws a single line through the centre of the view, either horizontal or vertical. Its colour,
 * width, dash pattern and orientation come from XML attributes read once in the constructor, and
 * onDraw uses only the paint and orientation stored there.
 */
package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

/**
 * Draws a solid or dashed divider line, horizontally or vertically, for separating two views.
 */

@SuppressWarnings({"unused"})
public class DividerView extends View {

    // Any other orientation value read from the attributes draws a vertical line.
    public static int ORIENTATION_HORIZONTAL = 0;

    public int orientation;
    public Paint mPaint;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int dashWidth = 0;
        int dashGap = 0;
        // Default stroke width in pixels, used when the attribute is absent.
        int strokeWidth = 3;
        int color = Color.BLACK;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DividerView,
                0, 0);

        // Indices into R.styleable.DividerView
        try {
            dashWidth = typedArray.getDimensionPixelSize(1, 0);
            dashGap = typedArray.getDimensionPixelSize(2, 0);
            strokeWidth = typedArray.getDimensionPixelSize(3, 3);
            color = typedArray.getColor(0, Color.BLACK);
            orientation = typedArray.getInt(4, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycling in finally releases the array even if one of the lookups throws.
            typedArray.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        // A dash effect needs both a positive dash width and a positive gap; if either is zero the
        // line is drawn solid.
        if (dashWidth > 0 && dashGap > 0) {
            mPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The centre adds top padding and subtracts bottom padding. A height of 20 with top padding 4 and
            // bottom padding 0 gives y = 12.
            float y = (getHeight() + getPaddingTop() - getPaddingBottom()) * 0.5f;
            canvas.drawLine(getPaddingStart(), y, getWidth() - getPaddingEnd(), y, mPaint);
        } else {
            // Mirrors the horizontal case: a width of 20 with start padding 4 and end padding 0
            // gives x = 12, and the line runs from the top padding to the height minus the bottom
            // padding.
            float x = (getWidth() + getPaddingStart() - getPaddingEnd()) * 0.5f;
            canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), mPaint);
        }
    }
}
