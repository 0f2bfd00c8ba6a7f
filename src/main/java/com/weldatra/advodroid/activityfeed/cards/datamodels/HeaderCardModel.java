package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * Spacer card at the top of a feed list; it carries no feed item.
 */
public class HeaderCardModel extends BaseCardModel {

    @Override
    public String getCardId() {
        return null;
    }

    @Override
    public Feed getFeedItem() {
        return null;
    }
}
