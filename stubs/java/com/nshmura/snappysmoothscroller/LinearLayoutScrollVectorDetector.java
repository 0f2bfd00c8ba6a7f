// Stand-in for com.nshmura:snappysmoothscroller's LinearLayoutScrollVectorDetector (not served by a
// registry): tells a SnappySmoothScroller which way a position lies in a LinearLayoutManager.
package com.nshmura.snappysmoothscroller;

import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;

public class LinearLayoutScrollVectorDetector {
    private final LinearLayoutManager mLayoutManager;

    public LinearLayoutScrollVectorDetector(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    PointF getScrollVector(int targetPosition) {
        return mLayoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
