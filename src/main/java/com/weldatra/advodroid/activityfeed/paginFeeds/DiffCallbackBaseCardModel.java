/*
 * Decides, for the paged card feed, whether two card models are the same card, whether its visible
 * data changed, and what kind of change it was. Cards match by id, and their contents match only
 * when ten feed-item fields are equal. When contents differ, the payload separates changes to the
 * update time, title or description (CONTENT) from changes only to counters and flags (REACTION),
 * so the adapter can skip a full rebind.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

import java.util.Objects;

public class DiffCallbackBaseCardModel extends DiffUtil.ItemCallback<BaseCardModel> {
    /**
     * Marker payloads compared by identity, so only these exact instances are recognised by
     * adapters checking the payload list.
     */
    public static final Object CONTENT = new Object();
    public static final Object REACTION = new Object();

    @Override
    public boolean areItemsTheSame(BaseCardModel oldItem, BaseCardModel newItem) {
        // Objects.equals treats two null ids as the same card.
        return Objects.equals(oldItem.getCardId(), newItem.getCardId());
    }

    @Override
    public boolean areContentsTheSame(BaseCardModel oldItem, BaseCardModel newItem) {
        // Any single differing field makes the card count as changed. Every call goes through
        // getFeedItem() and getAttributes() on both items, so both must be non-null.
        return Objects.equals(oldItem.getFeedItem().getAttributes().isCacheChanged(), newItem.getFeedItem().getAttributes().isCacheChanged()) &&
                Objects.equals(oldItem.getFeedItem().getAttributes().getUpdatedAt(), newItem.getFeedItem().getAttributes().getUpdatedAt()) &&
                Objects.equals(oldItem.getFeedItem().getAttributes().getIsBookmarked(), newItem.getFeedItem().getAttributes().getIsBookmarked()) &&
                Objects.equals(oldItem.getFeedItem().getAttributes().getFollowerCount(), newItem.getFeedItem().getAttributes().getFollowerCount()) &&
                Objects.equals(oldItem.getFeedItem().getAttributes().getIsLiked(), newItem.getFeedItem().getAttributes().getIsLiked()) &&
                Objects.equals(oldItem.getFeedItem().getAttributes().getLikes(), newItem.getFeedItem().getAttributes().getLikes()) &&
                Objects.equals(oldItem.getFeedItem().getAttributes().getCommentCount(), newItem.getFeedItem().getAttributes().getCommentCount()) &&
                Objects.equals(oldItem.getFeedItem().isSharedToSocialNetworks(), newItem.getFeedItem().isSharedToSocialNetworks()) &&
                Objects.equals(oldItem.getFeedItem().getTitle(), newItem.getFeedItem().getTitle()) &&
                Objects.equals(oldItem.getFeedItem().getDescription(), newItem.getFeedItem().getDescription());
    }

    @Override
    public Object getChangePayload(BaseCardModel oldItem, BaseCardModel newItem) {
        // Reached only after the contents were found different, so if time, title and description
        // all match, the difference lies in the bookmark, follower, like, comment, share or cache
        // fields. Example: likes 5 to 6 with the same title gives REACTION; a new title gives
        // CONTENT.
        if (Objects.equals(oldItem.getFeedItem().getAttributes().getUpdatedAt(), newItem.getFeedItem().getAttributes().getUpdatedAt()) &&
                Objects.equals(oldItem.getFeedItem().getTitle(), newItem.getFeedItem().getTitle()) &&
                Objects.equals(oldItem.getFeedItem().getDescription(), newItem.getFeedItem().getDescription())) {
            return REACTION;
        } else {
            return CONTENT;
        }
    }
}
