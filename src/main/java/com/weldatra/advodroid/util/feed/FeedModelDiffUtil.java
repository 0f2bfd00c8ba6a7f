/*
 * Decides whether a feed list item must be rebound by comparing the fields a feed row shows in the
 * old and the new feed model.
 */
package com.weldatra.advodroid.util.feed;

import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

public class FeedModelDiffUtil {
    public static boolean shouldUpdateModel(final Feed currentFeedItem, final Feed newFeedItem) {
        // The else-if chain stops at the first field that differs. The result is true if any
        // checked field differs and false only when all of them match.
        boolean needItemUpdated = false;

        if (currentFeedItem.isSharedToSocialNetworks() != newFeedItem.isSharedToSocialNetworks()) {
            needItemUpdated = true;
        } else if (currentFeedItem.getAttributes().getReactionCounts().getLikes() != newFeedItem.getAttributes().getReactionCounts().getLikes()) {
            needItemUpdated = true;
        } else if (currentFeedItem.getAttributes().getIsBookmarked() != newFeedItem.getAttributes().getIsBookmarked()) {
            needItemUpdated = true;
        } else if (currentFeedItem.getAttributes().getIsViewed() != newFeedItem.getAttributes().getIsViewed()) {
            needItemUpdated = true;
        } else if (!StringUtils.equals(currentFeedItem.getTitle(), newFeedItem.getTitle())) {
            needItemUpdated = true;
        } else if (!StringUtils.equals(currentFeedItem.getDescription(), newFeedItem.getDescription())) {
            needItemUpdated = true;
        } else if (!StringUtils.equals(currentFeedItem.getDescription(), newFeedItem.getDescription())) {
            needItemUpdated = true;
        } else if (!StringUtils.equals(currentFeedItem.getSourceImageUrl(), newFeedItem.getSourceImageUrl())) {
            needItemUpdated = true;
        } else if (!StringUtils.equals(currentFeedItem.getLinkUrl(), newFeedItem.getLinkUrl())) {
            needItemUpdated = true;
        }

        return needItemUpdated;
    }
}
