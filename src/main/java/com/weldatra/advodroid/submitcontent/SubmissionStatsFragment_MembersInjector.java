/*
 * Fills the five dependency fields of a SubmissionStatsFragment from Dagger providers. The
 * constructor keeps one provider per dependency, and injectMembers fetches a value from each and
 * passes it to the matching static setter, which assigns the fragment field directly. Those fields
 * therefore have to be visible from this package.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionStatsFragment_MembersInjector implements MembersInjector<SubmissionStatsFragment> {
  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<EventQueue> mEventQueueProvider;

  private final Provider<JobRepository> mJobRepositoryProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  /**
   * Only providers are stored, so every injectMembers call requests values anew; reuse across
   * fragments depends on the bindings' scopes.
   */
  public SubmissionStatsFragment_MembersInjector(Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<JobRepository> mJobRepositoryProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.mJobRepositoryProvider = mJobRepositoryProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(SubmissionStatsFragment instance) {
    // The order is content service, cache, event queue, job repository, job manager. A provider
    // that throws stops the rest, leaving the later fields unset.
    injectMContentService(instance, mContentServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectMJobRepository(instance, mJobRepositoryProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  /**
   * Overwrites the field on each call with no null check, so a later call replaces what
   * injectMembers set.
   */
  public static void injectMCacheManager(SubmissionStatsFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMContentService(SubmissionStatsFragment instance,
      ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMJobRepository(SubmissionStatsFragment instance,
      JobRepository mJobRepository) {
    instance.mJobRepository = mJobRepository;
  }

  public static void injectMApiJobManagerHandler(SubmissionStatsFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  /**
   * Can be called alone to set just the event queue without fetching the other four values.
   */
  public static void injectMEventQueue(SubmissionStatsFragment instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
