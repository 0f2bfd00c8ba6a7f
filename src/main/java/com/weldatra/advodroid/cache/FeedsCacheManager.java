/*
 * Holds a mutable map of feed cache parameters keyed by string. The getter returns the map itself,
 * so callers read and write it directly, with no locking.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.api.model.feed.FeedCacheParams;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedsCacheManager {

    private HashMap<String, FeedCacheParams> mFeedCacheParams;

    @Inject
    public FeedsCacheManager() {
        mFeedCacheParams = new HashMap<>();
    }

    public HashMap<String, FeedCacheParams> getFeedCacheParams() {
        return mFeedCacheParams;
    }
}
