/*
 * Fills the three injected fields of a FeedsFragment from providers held since construction: the
 * feed repository, the API job manager handler and the feeds cache manager. injectMembers asks
 * each provider for a value on every call. The static inject methods let a caller set one field
 * directly with a value it already holds, leaving the other two alone.
 */
package com.weldatra.advodroid.activityfeed.filters;

import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedsFragment_MembersInjector implements MembersInjector<FeedsFragment> {
  
  private final Provider<FeedRepository> mFeedRepositoryProvider;
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
  private final Provider<FeedsCacheManager> mFeedsCacheManagerProvider;
  
  public FeedsFragment_MembersInjector(
      Provider<FeedRepository> mFeedRepositoryProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<FeedsCacheManager> mFeedsCacheManagerProvider) {
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mFeedsCacheManagerProvider = mFeedsCacheManagerProvider;
  }

  @Override
  public void injectMembers(FeedsFragment instance) {
    // Each provider is asked once per injectMembers call; whether it hands back a shared or a new
    // instance depends on how that provider is bound.
    instance.mFeedRepository = mFeedRepositoryProvider.get();
    instance.mApiJobManagerHandler = mApiJobManagerHandlerProvider.get();
    instance.mFeedsCacheManager = mFeedsCacheManagerProvider.get();
  }
  
  /**
   * Writes only this field, so a caller can swap in one dependency without resolving the other
   * providers.
   */
  public static void injectMFeedRepository(FeedsFragment instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
  
  public static void injectMApiJobManagerHandler(FeedsFragment instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
  
  public static void injectMFeedsCacheManager(FeedsFragment instance, FeedsCacheManager mFeedsCacheManager) {
    instance.mFeedsCacheManager = mFeedsCacheManager;
  }
}
