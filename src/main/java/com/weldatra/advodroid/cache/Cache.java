package com.weldatra.advodroid.cache;

/**
 * An app-wide cache. CacheManagers names the managers whose data a CacheUpdatedEvent announces as
 * changed.
 */
public interface Cache {

    enum CacheManagers {
        USER_PROFILE_CACHE_MANAGER
    }
}
