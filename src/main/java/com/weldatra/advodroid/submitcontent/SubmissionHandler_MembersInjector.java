/*
 * Fills the six dependency fields of a SubmissionHandler from Dagger providers. The constructor
 * stores one provider per dependency. injectMembers then asks each provider for a value and hands
 * it to the matching static setter, which writes straight into the handler's field. Because the
 * setters assign fields directly, those fields cannot be private in SubmissionHandler, and each
 * setter can also be called alone to set one field.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionHandler_MembersInjector implements MembersInjector<SubmissionHandler> {
  private final Provider<EventQueue> mEventQueueProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  private final Provider<ChannelCacheManager> channelManagerProvider;

  private final Provider<UserActionService> userActionServiceProvider;

  /**
   * Providers are kept rather than their values, so each injection fetches values at that moment;
   * whether those are shared or new depends on the bindings' scopes.
   */
  public SubmissionHandler_MembersInjector(Provider<EventQueue> mEventQueueProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider,
      Provider<ChannelCacheManager> channelManagerProvider,
      Provider<UserActionService> userActionServiceProvider) {
    this.mEventQueueProvider = mEventQueueProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.userActionServiceProvider = userActionServiceProvider;
  }

  @Override
  public void injectMembers(SubmissionHandler instance) {
    // Fields are set in this fixed order, and each get() runs just before its setter, so a
    // provider that throws leaves the later fields unset.
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    injectChannelManager(instance, channelManagerProvider.get());
    injectUserActionService(instance, userActionServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check; passing null simply leaves the field null.
   */
  public static void injectFeedsActionRepository(SubmissionHandler instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  public static void injectUserActionService(SubmissionHandler instance,
      UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  /**
   * Each static setter overwrites its field, so calling it again after injectMembers replaces the
   * earlier value.
   */
  public static void injectCacheManager(SubmissionHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectChannelManager(SubmissionHandler instance,
      ChannelCacheManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectMApiJobManagerHandler(SubmissionHandler instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMEventQueue(SubmissionHandler instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
