/*
 * Fills FeedFetcherHelper's two injected fields, AdminService and CacheManager, from the
 * application component's accessors, with injectMembers calling each static setter in turn and
 * each setter assigning one field.
 */
package com.weldatra.advodroid.activityfeed;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

/**
 * Injects the annotated fields of FeedFetcherHelper.
 */
public final class FeedFetcherHelper_MembersInjector implements MembersInjector<FeedFetcherHelper> {
    @Override
    public void injectMembers(FeedFetcherHelper instance) {
        injectMAdminService(instance, WeldaTraApplication.getInstance().component().adminService());
        injectMCacheManager(instance, WeldaTraApplication.getInstance().component().cacheManager());
    }

    public static void injectMAdminService(FeedFetcherHelper instance, AdminService adminService) {
        instance.mAdminService = adminService;
    }
    public static void injectMCacheManager(FeedFetcherHelper instance, CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }
}
