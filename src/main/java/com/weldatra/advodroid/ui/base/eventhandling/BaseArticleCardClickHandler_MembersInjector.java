/*
 * Implements Dagger's MembersInjector for BaseArticleCardClickHandler by assigning its four
 * @Inject fields. It keeps one Provider per field, and injectMembers asks each for a value and
 * stores it through a static helper, in this order: cache manager, job manager handler, channel
 * repository, event queue. The static helpers assign a single field directly, which works because
 * the target fields are public.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseArticleCardClickHandler_MembersInjector implements MembersInjector<BaseArticleCardClickHandler> {
  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private final Provider<ChannelRepository> mChannelRepositoryProvider;

  private final Provider<EventQueue> mEventQueueProvider;

  public BaseArticleCardClickHandler_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<ChannelRepository> mChannelRepositoryProvider,
      Provider<EventQueue> mEventQueueProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mChannelRepositoryProvider = mChannelRepositoryProvider;
    this.mEventQueueProvider = mEventQueueProvider;
  }

  @Override
  public void injectMembers(BaseArticleCardClickHandler instance) {
    // Each call asks every provider again. Whether the same instance comes back depends on how
    // that provider is bound.
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMChannelRepository(instance, mChannelRepositoryProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  public static void injectMCacheManager(BaseArticleCardClickHandler instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMApiJobManagerHandler(BaseArticleCardClickHandler instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMChannelRepository(BaseArticleCardClickHandler instance,
      ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }

  public static void injectMEventQueue(BaseArticleCardClickHandler instance,
      EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
