package com.weldatra.advodroid.adapter.recycler.animators;

import android.support.v7.widget.RecyclerView;

/**
 * Kept by the feed adapter for the list it fills; it starts no animation of its own.
 */
public class ViewAnimator {

    public final RecyclerView mRecyclerView;

    public ViewAnimator(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }
}
