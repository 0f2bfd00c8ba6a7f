package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

/**
 * Dagger members injector that sets the activity's cache manager field directly.
 */
public final class SubmitContentActivity_MembersInjector implements MembersInjector<SubmitContentActivity> {
  public static void injectMCacheManager(SubmitContentActivity instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
