/*
 * RecyclerView decoration that gives every item the same margin on all four sides, so adjacent
 * items end up twice the margin apart.
 */
package com.weldatra.advodroid.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MarginItemDecorator extends RecyclerView.ItemDecoration {

    public final int margin;

    public MarginItemDecorator(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
