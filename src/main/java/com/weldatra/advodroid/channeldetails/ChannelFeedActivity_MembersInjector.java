package com.weldatra.advodroid.channeldetails;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

public final class ChannelFeedActivity_MembersInjector implements MembersInjector<ChannelFeedActivity> {
  public static void injectMChannelCacheManager(ChannelFeedActivity instance,
      ChannelCacheManager mChannelCacheManager) {
    instance.mChannelCacheManager = mChannelCacheManager;
  }

  public static void injectMChannelRepository(ChannelFeedActivity instance,
      ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }

  public static void injectMErrorHandler(ChannelFeedActivity instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApiJobManagerHandler(ChannelFeedActivity instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
