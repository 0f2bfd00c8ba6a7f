package com.weldatra.advodroid.util.feed;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * give all the utility methods to deal with the feed list
 */
public class FeedDataUtil {
    /**
     *
     * @param feed
     * @return like number
     */
    public static int getReactionCount(final Feed feed) {
        int likeCount = 0;
        if (feed != null && feed.getReactionCounts() != null) {
            likeCount = feed.getReactionCounts().getLikes();
        }
        return likeCount;
    }

    /**
     *
     * @param feedList
     * @param isCached
     * @param filterCategories
     * @param defaultCategory
     *
     * set feeds initialized fields and set default filter currectCategoryType,contentChannel
     *
     */
    public static List<Feed> initializeFeeds(final List<Feed> feedList,
                                             final boolean isCached,
                                             final String filterCategories,
                                             final String defaultCategory) {
        final String currentProgramId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());

        for (final Feed feed : feedList) {
            final String feedItemId = StringUtils.isNotBlank(feed.getAttributes().getFeedItemId()) ? feed.getAttributes().getFeedItemId() : feed.getId();

            feed.initializeFeedItem();
            feed.setCachedFeed(isCached);
            feed.setFeatured(feed.getIsCurrentlyFeatured());
            feed.setProgramId(currentProgramId);
            feed.setPublishedAt(feed.getAttributes().getPublishedAt());
            feed.setFilterType(filterCategories);
            feed.setFeedItemId(feedItemId);
            feed.setContentChanel(defaultCategory);
            //important to check StringUtils.equals(feed.getType(), "welcome_video")
            feed.setPrimaryKey(String.format("%s_%s", StringUtils.isNotBlank(filterCategories) ? filterCategories : defaultCategory, StringUtils.equals(feed.getType(), "welcome_video") ? currentProgramId : feedItemId));
        }
        return feedList;
    }
    /**
     * @param feed
     * @param isLiked
     *
     * set feed liked state and adjust the like count
     */
    public static Feed setLiked(final Feed feed, final boolean isLiked) {
        feed.getAttributes().getReactionCounts().setLikes(isLiked ? FeedDataUtil.getReactionCount(feed) + 1 : FeedDataUtil.getReactionCount(feed) - 1);
        feed.getAttributes().setIsLiked(isLiked);
        return feed;
    }
}
