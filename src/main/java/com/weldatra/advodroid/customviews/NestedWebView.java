package com.weldatra.advodroid.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Web view that takes part in nested scrolling, so the coordinator layout around it can collapse
 * its app bar while the page is dragged. The parent consumes its share of each vertical drag
 * first; the page scrolls by the rest (the framework's nested scrolling of View).
 */
public class NestedWebView extends WebView {

    private final int[] mConsumed = new int[2];
    private final int[] mOffset = new int[2];
    private int mLastY;
    private int mNestedOffsetY;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }
        int y = (int) ev.getY();
        event.offsetLocation(0, mNestedOffsetY);
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = mLastY - y;
                if (dispatchNestedPreScroll(0, deltaY, mConsumed, mOffset)) {
                    deltaY -= mConsumed[1];
                    event.offsetLocation(0, mConsumed[1]);
                    mNestedOffsetY += mOffset[1];
                }
                mLastY = y - mOffset[1];
                int oldScrollY = getScrollY();
                handled = super.onTouchEvent(event);
                int scrolled = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolled, 0, deltaY - scrolled, mOffset)) {
                    mLastY -= mOffset[1];
                    mNestedOffsetY += mOffset[1];
                }
                break;
            default:
                handled = super.onTouchEvent(event);
                stopNestedScroll();
        }
        event.recycle();
        return handled;
    }
}
