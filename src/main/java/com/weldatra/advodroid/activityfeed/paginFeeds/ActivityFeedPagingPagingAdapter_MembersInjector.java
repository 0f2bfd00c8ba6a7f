/*
 * Sets ActivityFeedPagingPagingAdapter's cache manager from a provider when injectMembers is
 * called, or from a value the caller passes to the static method.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFeedPagingPagingAdapter_MembersInjector implements MembersInjector<ActivityFeedPagingPagingAdapter> {
  private final Provider<CacheManager> mCacheManagerProvider;
  
  public ActivityFeedPagingPagingAdapter_MembersInjector(Provider<CacheManager> mCacheManagerProvider) {  
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(ActivityFeedPagingPagingAdapter instance) {
    // Asks the provider once per call, and overwrites whatever value the field held before.
    instance.mCacheManager = mCacheManagerProvider.get();
  }

  public static void injectMCacheManager(ActivityFeedPagingPagingAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
