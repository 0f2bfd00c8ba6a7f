package com.weldatra.advodroid.cache;

/**
 * A cache that CacheManager empties when all caches are cleared.
 */
public interface CacheListener {

    void clearCache();
}
