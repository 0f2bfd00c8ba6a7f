/*
 * Keeps a bookmark list in step with item updates and also removes items once they are reported as
 * viewed. Inherited update handling runs first, then a CONTENT_VIEWED event drops the matching
 * card and tells the fragment to show its empty view when none remain. Tab reselection scrolling
 * is inherited unchanged.
 */
package com.weldatra.advodroid.contentlists.eventhandling;

import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.util.JsonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookmarkUnreadArticleCardUpdates extends BookmarkAllArticleCardUpdates {

    public BookmarkListFragment mBookmarkListFragment;

    public BookmarkUnreadArticleCardUpdates(ActivityFeedAdapter articleCardAction, RecyclerView recyclerView, BookmarkListFragment bookmarkUnreadListFragment, int currentTabPosition) {
        super(articleCardAction, recyclerView, currentTabPosition);
        mBookmarkListFragment = bookmarkUnreadListFragment;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent updateFeedItemEvent) {
        if (mArticleCardAction != null) {
            super.onEventMainThread(updateFeedItemEvent);
            if (updateFeedItemEvent.getUpdatEventType().equals(ApplicationConstants.UpdateEventType.CONTENT_VIEWED)) {
                // The event carries the item as JSON, so it is parsed into a Feed only to get its
                // id for the position lookup.
                Feed feedItem = JsonUtil.parseJSON(updateFeedItemEvent.getFeedItemJson(), Feed.class);
                int index = mArticleCardAction.getFeedItemPositionFromId(feedItem.getId());
                if (index != -1) {
                    removeItem(index);
                    mArticleCardAction.notifyDataSetChanged();
                }
                // Checked even when the item was not found, so a list that is already empty still
                // shows the empty view.
                if (mArticleCardAction.getItemCount() == 0) {
                    mBookmarkListFragment.displayEmptyView();
                }
            }
        }
    }
}
