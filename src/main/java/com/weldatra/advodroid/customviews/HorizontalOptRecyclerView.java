/*
 * RecyclerView that, while deciding whether to intercept touches, tells its parent to stop
 * intercepting once a drag moves horizontally further than the touch slop. It allows interception
 * again when only the vertical movement passes the slop. The interception decision itself is left
 * to the superclass.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class HorizontalOptRecyclerView extends RecyclerView {

    public float startX;
    public float startY;
    public int mTouchSlop;

    public HorizontalOptRecyclerView(Context context) {

        super(context);
        calculateTouchSlop();
    }

    public final void calculateTouchSlop () {

        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public HorizontalOptRecyclerView(Context context, AttributeSet attributeSet){

        super(context, attributeSet);
        calculateTouchSlop();
    }

    public HorizontalOptRecyclerView(Context context, AttributeSet attributeSet, int defStyle){

        super(context, attributeSet, defStyle);
        calculateTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent (MotionEvent ev) {

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // The down position is the reference point for every following move.
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float mcurrentX = ev.getX();
                float mcurrentY = ev.getY();
                float xdiff = Math.abs(mcurrentX - startX);
                float ydiff = Math.abs(mcurrentY - startY);

                // Horizontal movement is tested first, so a diagonal drag past the slop on both
                // axes still blocks the parent; for example, slop 16, dx 20 and dy 30 disallow
                // interception.
                if (xdiff > mTouchSlop)
                    getParent().requestDisallowInterceptTouchEvent(true);
                else if (ydiff > mTouchSlop)
                    getParent().requestDisallowInterceptTouchEvent(false);

        }

        return super.onInterceptTouchEvent(ev);
    }
}
