/*
 * Builds carousel channel card models from feed items and fills in follow state and colour from
 * cached channel data. Both factories return null for a null feed and otherwise copy the title,
 * description, follower count, profile, position and location. They also look the channel up in
 * the CacheManager by the feed's subject id. When the channel is found, its follow flag and parsed
 * background colour are used; when it is missing, the card shows not-following over the default
 * overlay colour.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodelInitializers;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class CarouselCardInitializer {
    /**
     * Follow-list variant: stores channelId exactly as given, even if it is blank.
     */
    public static CarouselPromotedChannelCard initializeFollowChannelListCard(Feed mFeedItem, String profileId, String position,
                                                                              String channelId, String location, CacheManager cacheManager) {
        CarouselPromotedChannelCard mChannelItem;
        if (mFeedItem != null) {
            mChannelItem = new CarouselPromotedChannelCard();
            // Looks the channel up by the subject id, not by the channelId argument; a missing
            // entry gives null, which selects the fallbacks below.
            ContentChannel channelMeta = cacheManager.getChannelContentById(mFeedItem.getAttributes().getSubjectId());
            mChannelItem.setTitleText(mFeedItem.getTitle());
            mChannelItem.setProfileId(profileId);
            mChannelItem.setCardPosition(position);
            mChannelItem.setChannelId(channelId);
            mChannelItem.setDescriptionText(mFeedItem.getDescription());
            mChannelItem.setFollowStatus(channelMeta != null ? channelMeta.getIsFollowingChannel() : false);
            // The cached colour string goes through Color.parseColor, which throws
            // IllegalArgumentException if it cannot parse the string; the resource colour is used
            // only when the channel is not cached.
            mChannelItem.setBackgroundColor(channelMeta != null ? Color.parseColor(channelMeta.getBackgroundColor()) : ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.article_card_overlay));
            mChannelItem.setCardLocation(location);
            mChannelItem.setFollowerCount(mFeedItem.getAttributes().getFollowerCount());
            // Keeps the source feed on the card so later handlers can reach the original item.
            mChannelItem.mFeedItem = mFeedItem;

        } else {
            mChannelItem = null;
        }
        return mChannelItem;
    }

    /**
     * Promoted variant: same fields as the follow-list card, but with a fallback for the channel
     * id.
     */
    public static CarouselPromotedChannelCard initializePromotedChannelCard(Feed mFeedItem, String profileId, String position,
                                                                            String channelId, String location, CacheManager cacheManager) {
        CarouselPromotedChannelCard mChannelItem;
        if (mFeedItem != null) {
            mChannelItem = new CarouselPromotedChannelCard();
            ContentChannel channelMeta = cacheManager.getChannelContentById(mFeedItem.getAttributes().getSubjectId());
            mChannelItem.setTitleText(mFeedItem.getTitle());
            mChannelItem.setDescriptionText(mFeedItem.getDescription());
            mChannelItem.setFollowStatus(channelMeta != null ? channelMeta.getIsFollowingChannel() : false);
            mChannelItem.setBackgroundColor(channelMeta != null ? Color.parseColor(channelMeta.getBackgroundColor()) : ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.article_card_overlay));
            mChannelItem.setFollowerCount(mFeedItem.getAttributes().getFollowerCount());
            mChannelItem.setProfileId(profileId);
            mChannelItem.setCardPosition(position);
            mChannelItem.setCardLocation(location);
            // StringUtils.isBlank is true for null, empty or whitespace, so for example "  " is
            // replaced by the feed's subject id.
            mChannelItem.setChannelId(StringUtils.isBlank(channelId) ? mFeedItem.getAttributes().getSubjectId() : channelId);
            mChannelItem.mFeedItem = mFeedItem;
        } else {
            mChannelItem = null;
        }
        return mChannelItem;
    }
}
