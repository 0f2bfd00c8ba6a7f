package com.weldatra.advodroid.events;

import com.weldatra.advodroid.cache.Cache;

/**
 * Event broadcasted to refresh local data stored in cache
 */
public class CacheUpdatedEvent {

    public Cache.CacheManagers mManagerType;

    /**
     * The manager type is stored as given. Null is accepted and is returned unchanged by
     * getManagerType().
     */
    public CacheUpdatedEvent(Cache.CacheManagers feedtype) {
        mManagerType = feedtype;
    }

    public Cache.CacheManagers getManagerType () {
        return mManagerType;
    }
}
