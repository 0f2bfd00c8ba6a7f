/*
 * Loads the next page of a list shortly before the user scrolls to its end. On each scroll
 * callback it reports the scroll through isScrolling(). It then compares the visible range from
 * the LinearLayoutManager with the item count. When the range comes within PRELOAD_ITEM_COUNT
 * items of the end, and no load is running and the listener is enabled, it calls loadMoreItems().
 */
package com.weldatra.advodroid.adapter.recycler.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A scroll listener for RecyclerView to load more items as you approach the end of the list
 */

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private static final int PRELOAD_ITEM_COUNT = 5;
    public LinearLayoutManager layoutManager;
    public boolean isEnabled = true;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        isScrolling();

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && isEnabled) {
            // For example, with 10 visible children, the first at position 30 and 44 items in
            // total, 40 >= 39, so the next page is requested. The position check skips the case
            // where findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1).
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - PRELOAD_ITEM_COUNT
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }

    }

    public abstract void isScrolling();

    public abstract void loadMoreItems();

    public abstract boolean isLoading();

}
