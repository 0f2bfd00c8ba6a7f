/*
 * A vertical, non-reversed linear layout manager for a RecyclerView. It keeps focus inside an
 * EditText when the focus search finds no next view. It also replaces the default smooth scroll
 * with a SnappySmoothScroller aimed at the requested adapter position.
 */
package com.weldatra.advodroid.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;

public class FeedLayoutManager extends LinearLayoutManager {
    public FeedLayoutManager(final Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public View onFocusSearchFailed(final View focused,
                                    final int direction,
                                    final RecyclerView.Recycler recycler,
                                    final RecyclerView.State state) {
        // If the focus search fails while the focus is in an EditText,
        // the focus stays in that EditText.
        // Otherwise, the default handling applies.
        if  (focused instanceof EditText) {
            // Returning the focused view makes it keep focus instead of letting the RecyclerView
            // move it or give it up.
            return focused;
        }
        return super.onFocusSearchFailed(focused, direction, recycler, state);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The vector detector is built from this manager, so the scroller works out the scroll
        // direction toward the target position from this manager's current layout.
        SnappySmoothScroller smoothScroller =
                new SnappySmoothScroller.Builder().setPosition(position)
                        .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                        .build(recyclerView.getContext());

        startSmoothScroll(smoothScroller);
    }
}
