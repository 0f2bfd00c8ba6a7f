package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class CarouselCardModelInitializer {

    /**
     * Returns null for a null item. The nested cards stay on the feed item; the carousel's list
     * reads them when it binds.
     */
    public static CarouselCardModel initializeCarouselCard(Feed feedItem, int position, String location, String userId, String channelId) {
        CarouselCardModel card = null;
        if (feedItem != null) {
            card = new CarouselCardModel();
            card.setFeedItem(feedItem);
            card.setCardPosition(String.valueOf(position));
            card.setCardLocation(location);
            card.setProfileId(userId);
            card.setChannelId(channelId);
        }
        return card;
    }
}
