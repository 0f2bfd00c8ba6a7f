/*
 * Adds an optional swipe-right gesture that acts like the back button. The detector is built in
 * onCreate only when enableSwipeToNavBack returns true, and both touch entry points pass events to
 * it when it exists.
 */
package com.weldatra.advodroid.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class SwipeDismissActivity extends FeedSuperActivity {

    public GestureDetector gestureDetector;
    public abstract boolean enableSwipeToNavBack();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (enableSwipeToNavBack()) {
            gestureDetector = new GestureDetector(this, new SwipeDetector());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector != null ? gestureDetector.onTouchEvent(event)
                : super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the detector consumes an event, child views never receive it; otherwise dispatch
        // proceeds normally.
        return gestureDetector != null &&  gestureDetector.onTouchEvent(event)
                ? true
                : super.dispatchTouchEvent(event);
    }

    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float distanceX = e2.getX() - e1.getX();
            float distanceY = e1.getY() - e2.getY();
            boolean fromLeft = distanceX > 120;  // distance from left to right
            boolean velocityEnough = Math.abs(velocityX) > 200; // quickness of a fling

            if (Math.abs(distanceY) > 250 ) {// ensure it is horizontal scrolling, not vertical
                return false;
            } else if (fromLeft && velocityEnough ) {
                onBackPressed();
                return true;
            }
            return false;
        }
    }
}
