/*
 * Sets ActivityFeedAdapter's injected CacheManager field to the instance returned by the
 * application component's cacheManager accessor, with injectMembers delegating to the single
 * static setter.
 */
package com.weldatra.advodroid.activityfeed;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

/**
 * Injects the annotated fields of ActivityFeedAdapter.
 */
public final class ActivityFeedAdapter_MembersInjector implements MembersInjector<ActivityFeedAdapter> {
    @Override
    public void injectMembers(ActivityFeedAdapter instance) {
        injectMCacheManager(instance, WeldaTraApplication.getInstance().component().cacheManager());
    }

    public static void injectMCacheManager(ActivityFeedAdapter instance, CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }
}
