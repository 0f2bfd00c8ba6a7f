package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * Footer card shown while the next page of a list loads; it carries no feed item.
 */
public class LoadingSpinnerModel extends BaseCardModel {

    @Override
    public String getCardId() {
        return null;
    }

    @Override
    public Feed getFeedItem() {
        return null;
    }
}
