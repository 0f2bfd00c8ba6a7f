/*
 * Dagger members injector for ChannelFeedActivity: it holds one Provider for each of the
 * activity's four @Inject fields and, when asked, takes a value from each provider and writes it
 * straight into the matching public field.
 */
package com.weldatra.advodroid.channeldetails;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each call to injectMembers asks every provider again, so whether instances are shared depends on
 * the providers' scoping.
 */
public final class ChannelFeedActivity_MembersInjector implements MembersInjector<ChannelFeedActivity> {
  private final Provider<ChannelCacheManager> mChannelCacheManagerProvider;
  private final Provider<ChannelRepository> mChannelRepositoryProvider;
  private final Provider<ErrorHandler> mErrorHandlerProvider;
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public ChannelFeedActivity_MembersInjector(Provider<ChannelCacheManager> mChannelCacheManagerProvider, Provider<ChannelRepository> mChannelRepositoryProvider, Provider<ErrorHandler> mErrorHandlerProvider, Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mChannelCacheManagerProvider = mChannelCacheManagerProvider;
    this.mChannelRepositoryProvider = mChannelRepositoryProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  /**
   * Sets the fields in declaration order; the activity calls inject in onCreate before it first
   * uses mChannelCacheManager.
   */
  @Override
  public void injectMembers(ChannelFeedActivity instance) {
    injectMChannelCacheManager(instance, mChannelCacheManagerProvider.get());
    injectMChannelRepository(instance, mChannelRepositoryProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  /**
   * The static setters let other code assign a single field without the providers; they write the
   * field directly.
   */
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
