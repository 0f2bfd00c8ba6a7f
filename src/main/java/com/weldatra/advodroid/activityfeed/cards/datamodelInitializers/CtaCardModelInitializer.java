/*
 * Builds the promoted-channel call-to-action card from a feed item and a follow state worked out
 * by the caller. It copies the title, follower count and attribution text from the item and
 * records the card's position, location, profile and channel.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

public class CtaCardModelInitializer {

    /**
     * Same rule as the article attribution, except the first button's type must be "submission".
     */
    public static String getAttributionText(Feed feedItem) {
        // set the predetermined attribution text
        String attributionText = "";
        if (feedItem.isPublished()
                && feedItem.getAttributes().getButtons() != null
                && feedItem.getAttributes().getButtons().size() > 0
                && StringUtils.equals(feedItem.getAttributes().getButtons().get(0).getType(), "submission")) {
            attributionText = feedItem.getAttributes().getButtons().get(0).getButtonText();
        }
        return attributionText;
    }

    /**
     * Returns null only for a null item. The attributes are read without a check, so they must be
     * present. The int position is stored as a string.
     */
    public static CtaPromotedChannelCardModel initializeFollowChannelCard(Feed feedItem, boolean isFollowing, int position, String location, String userId, String channelId) {

        CtaPromotedChannelCardModel card = null;
        if (feedItem != null) {
            card = new CtaPromotedChannelCardModel();
            card.setFeedItem(feedItem);
            card.setTitleText(feedItem.getAttributes().getTitle());
            card.setAttributionText(getAttributionText(feedItem));
            card.setFollowerCount(feedItem.getAttributes().getFollowerCount());
            card.setFollowStatus(isFollowing);

            card.setCardPosition(String.valueOf(position));
            card.setCardLocation(location);
            card.setProfileId(userId);
            card.setChannelId(channelId);
        }
        return card;
    }
}
