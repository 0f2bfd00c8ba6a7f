/*
 * Fills the three injected fields of a FeedFragment from providers held since construction: the
 * feed activity service, the cache manager and the event queue. injectMembers pulls a value from
 * each provider on every call. The static inject methods each set a single field from a value the
 * caller passes in.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedActivityService> mFeedActivityServiceProvider;
  
  private final Provider<CacheManager> mCacheManagerProvider;
  
  private final Provider<EventQueue> mEventQueueProvider;
  
  public FeedFragment_MembersInjector(
      Provider<FeedActivityService> mFeedActivityServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider) {  
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Asks each provider once per call, in field order; the result is shared or new depending on
    // the provider's binding.
    instance.mFeedActivityService = mFeedActivityServiceProvider.get();
    instance.mCacheManager = mCacheManagerProvider.get();
    instance.mEventQueue = mEventQueueProvider.get();
  }

  /**
   * Sets only this field, so a caller can supply one dependency without going through the
   * providers.
   */
  public static void injectMFeedActivityService(FeedFragment instance, FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }

  public static void injectMCacheManager(FeedFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMEventQueue(FeedFragment instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
