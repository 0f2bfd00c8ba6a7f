/*
 * RecyclerView decoration that adds a bottom margin to one item, the one childCount positions from
 * the end, and zeroes offsets for all other items.
 */
package com.weldatra.advodroid.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LastItemDecorator extends RecyclerView.ItemDecoration {

    public final int margin;

    public final int childCount;

    public LastItemDecorator(int margin, int childCount) {
        this.margin = margin;
        this.childCount = childCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        // Views without an adapter position keep the offsets set by super.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        int totalItems = parent.getAdapter().getItemCount();

        // With 10 items and childCount 1, position 9 gets the margin. With childCount 2, position
        // 8 gets it instead.
        if (itemPosition + childCount == totalItems) {
            outRect.set(0, 0, 0, margin);
        } else {
            outRect.set(0, 0, 0, 0);
        }

    }
}
