/*
 * Compares channel cards when a new paged list arrives. Two cards are the same item when their
 * channel ids match. They need no redraw when the publish time, follow state, follower count and
 * new-content flag all match. The channel name is not compared, so a name change alone is not
 * treated as a content change.
 */
package com.weldatra.advodroid.explore;

import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class DiffCallbackExploreChannelCardModel extends DiffUtil.ItemCallback<ExploreChannelCardModel> {
    @Override
    public boolean areItemsTheSame(ExploreChannelCardModel oldChannel, ExploreChannelCardModel newMessage) {
        // StringUtils.equals treats two null ids as equal, so two cards without ids count as the
        // same item.
        return StringUtils.equals(oldChannel.getChannelId(), newMessage.getChannelId());
    }

    @Override
    public boolean areContentsTheSame(ExploreChannelCardModel oldMessage, ExploreChannelCardModel newMessage) {
        // Both cards must carry a content channel, or this throws before comparing; null publish
        // times are handled by Objects.equals.
        return Objects.equals(oldMessage.getContentChannel().getLastPublishedAt(), newMessage.getContentChannel().getLastPublishedAt()) &&
                Objects.equals(oldMessage.getFollowStatus(), newMessage.getFollowStatus()) &&
                Objects.equals(oldMessage.getFollowerCount(), newMessage.getFollowerCount()) &&
                Objects.equals(oldMessage.getShowNewContentIndicator(), newMessage.getShowNewContentIndicator());
    }
}
