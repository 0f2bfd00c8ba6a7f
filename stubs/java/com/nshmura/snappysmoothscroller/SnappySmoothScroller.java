// Stand-in for com.nshmura:snappysmoothscroller's SnappySmoothScroller (not served by a registry):
// a smooth scroller that brings the target position to the start of the list, asking its
// detector which way the target lies. Only the members the app calls.
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;

public class SnappySmoothScroller extends LinearSmoothScroller {
    private final LinearLayoutScrollVectorDetector mDetector;

    SnappySmoothScroller(Context context, int position, LinearLayoutScrollVectorDetector detector) {
        super(context);
        mDetector = detector;
        setTargetPosition(position);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return mDetector != null ? mDetector.getScrollVector(targetPosition) : null;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    public static class Builder {
        private int mPosition;
        private LinearLayoutScrollVectorDetector mDetector;

        public Builder setPosition(int position) {
            mPosition = position;
            return this;
        }

        public Builder setScrollVectorDetector(LinearLayoutScrollVectorDetector detector) {
            mDetector = detector;
            return this;
        }

        public SnappySmoothScroller build(Context context) {
            return new SnappySmoothScroller(context, mPosition, mDetector);
        }
    }
}
