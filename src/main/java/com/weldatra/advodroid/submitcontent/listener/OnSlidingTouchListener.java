package com.weldatra.advodroid.submitcontent.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns an upward fling on a view into onSlideUp. Other gestures are left to the view.
 */
public class OnSlidingTouchListener implements View.OnTouchListener {

    public final GestureDetector mGestureDetector;

    public OnSlidingTouchListener(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector see the rest of the gesture.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Up means the finger ended higher than it started and moved more up than sideways.
                float dy = e1.getY() - e2.getY();
                if (dy > 0 && dy > Math.abs(e2.getX() - e1.getX())) {
                    return onSlideUp();
                }
                return false;
            }
        });
    }

    /**
     * @return true when the slide was consumed
     */
    public boolean onSlideUp() {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }
}
