/*
 * Dagger members injector that sets VisibilityTracker's cache manager field, asking the provider
 * once per injectMembers call.
 */
package com.weldatra.advodroid.analytics.tracking.impressions;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VisibilityTracker_MembersInjector implements MembersInjector<VisibilityTracker> {
  private final Provider<CacheManager> mCacheManagerProvider;

  public VisibilityTracker_MembersInjector(Provider<CacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(VisibilityTracker instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  // Assigns straight to the public field of an already constructed tracker.
  public static void injectMCacheManager(VisibilityTracker instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
