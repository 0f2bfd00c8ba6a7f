/*
 * Declares per-item feed actions: fetching and translating one item as a Single, and changing its
 * bookmark, like, share or attributes as a Completable.
 */
package com.weldatra.advodroid.datarepository.feeds;

import com.weldatra.advodroid.api.model.feed.Feed;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface FeedsActionRepository {

    Single<Feed> fetchFeedItem(String feedItemId);

    Single<Feed> translateFeedItem(String feedItemId);

    Completable setBookmarkStatus(String feedItemId, boolean isBookmarked);

    Completable setLikeStatus(String feedItemId, boolean isLiked);

    Completable setShareStatus(String feedItemId, String policyNetworkName);

    Completable updateFeed(Feed feed);

}
