/*
 * Fills the five injected service fields of UploadVideoJob from Dagger providers. injectMembers
 * asks each provider for an instance in a fixed order: user actions, content, channel cache, cache
 * and job repository. Each instance goes to a static setter that assigns one public field. create
 * builds the injector from the same five providers.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoJob_MembersInjector implements MembersInjector<UploadVideoJob> {
  /**
   * Each call asks every provider again, so whether jobs share service instances depends on how
   * the providers are scoped.
   */
  @Override
  public void injectMembers(UploadVideoJob instance) {
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMContentService(instance, mContentServiceProvider.get());
    injectChannelManager(instance, channelManagerProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMJobRepository(instance, mJobRepositoryProvider.get());
  }

  /**
   * Providers are stored unresolved; no service instance is obtained until injectMembers runs.
   */
  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<ChannelCacheManager> channelManagerProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<JobRepository> mJobRepositoryProvider;

  public UploadVideoJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<ChannelCacheManager> channelManagerProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<JobRepository> mJobRepositoryProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mContentServiceProvider = mContentServiceProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mJobRepositoryProvider = mJobRepositoryProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<UploadVideoJob> create(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<ChannelCacheManager> channelManagerProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<JobRepository> mJobRepositoryProvider) {
    return new UploadVideoJob_MembersInjector(mUserActionServiceProvider, mContentServiceProvider, channelManagerProvider, mCacheManagerProvider, mJobRepositoryProvider);
  }

  /**
   * The setters are static and write the job's public field directly, so they work without an
   * injector instance.
   */
  public static void injectMUserActionService(
      UploadVideoJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMContentService(
      UploadVideoJob instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectChannelManager(
      UploadVideoJob instance, ChannelCacheManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectMCacheManager(
      UploadVideoJob instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMJobRepository(
      UploadVideoJob instance, JobRepository mJobRepository) {
    instance.mJobRepository = mJobRepository;
  }
}
