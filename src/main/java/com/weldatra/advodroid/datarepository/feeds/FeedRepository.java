package com.weldatra.advodroid.datarepository.feeds;

import android.arch.paging.DataSource;

import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

import io.reactivex.Completable;

/**
 * Feed lists: fetched from the server into the database, paged from there as card models. A
 * non-blank feed type selects the feed of that type, otherwise the channel's feed.
 */
public interface FeedRepository extends FeedsActionRepository {

    Completable deleteCachedFeed(String channelId);

    void deleteFeed(String feedItemId);

    Completable fetchFeed(String feedType, String channelId);

    Completable fetchNext(String feedType, String channelId, String cursor);

    DataSource.Factory<Integer, BaseCardModel> getCardsModelsFactory(String feedType, String channelId, FeedModelConverter converter);
}
