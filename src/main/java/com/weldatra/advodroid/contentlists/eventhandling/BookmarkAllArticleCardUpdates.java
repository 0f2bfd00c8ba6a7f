/*
 * Extends the shared article-card update handling with scroll-to-top on tab reselection. It
 * listens on the event bus for tab selection events on the main thread and reacts only when the
 * event is a reselect of the tab position given at construction.
 */
package com.weldatra.advodroid.contentlists.eventhandling;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.events.TabSelectionEvents;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookmarkAllArticleCardUpdates extends BaseArticleCardUpdates {

    public RecyclerView mRecyclerView;
    public int mCurrentTabPosition;

    public BookmarkAllArticleCardUpdates(ActivityFeedAdapter articleCardAction, RecyclerView recyclerView, int currentTabPosition) {
        super(articleCardAction);
        mRecyclerView = recyclerView;
        mCurrentTabPosition = currentTabPosition;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabSelectionEvents(TabSelectionEvents tabSelectionEvents) {
        if (mRecyclerView != null
                && tabSelectionEvents.getTabPosition() == mCurrentTabPosition
                && tabSelectionEvents.getEventType().equals(ApplicationConstants.TabSelectionEvent.RESELECTED)) {
            // Assumes a LinearLayoutManager; if the first fully visible item is past position 10,
            // say 40, it jumps to 0 instantly, otherwise (including -1 when none is fully visible)
            // it animates the scroll.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
            if (layoutManager.findFirstCompletelyVisibleItemPosition() > 10) {
                mRecyclerView.scrollToPosition(0);
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
