/*
 * Draws a white rounded box with a grey outline but no arrow, and ignores the library's bubble
 * attributes.
 */
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for BubbleLayout (com.daasuu:BubbleLayout, not served): a frame drawn as a rounded
 * speech bubble with a coloured outline.
 */
public class BubbleLayout extends FrameLayout {

    private final GradientDrawable mBubble = new GradientDrawable();
    private final int mStrokeWidth;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStrokeWidth = Math.round(density);
        mBubble.setColor(Color.WHITE);
        mBubble.setCornerRadius(8 * density);
        mBubble.setStroke(mStrokeWidth, Color.LTGRAY);
        setBackground(mBubble);
    }

    public void setStrokeColor(int color) {
        mBubble.setStroke(mStrokeWidth, color);
    }
}
