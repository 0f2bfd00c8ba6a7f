package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

/**
 * Dagger members injector. Each static method assigns one dependency directly to a
 * SubmissionHandler field, so those fields must stay non-private and non-final. No value is
 * checked for null.
 */
public final class SubmissionHandler_MembersInjector implements MembersInjector<SubmissionHandler> {
  public static void injectFeedsActionRepository(SubmissionHandler instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  public static void injectUserActionService(SubmissionHandler instance,
      UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectCacheManager(SubmissionHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectChannelManager(SubmissionHandler instance,
      ChannelCacheManager channelManager) {
    instance.channelManager = channelManager;
  }

  /**
   * Method names mirror the field names, m prefix included.
   */
  public static void injectMApiJobManagerHandler(SubmissionHandler instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMEventQueue(SubmissionHandler instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
