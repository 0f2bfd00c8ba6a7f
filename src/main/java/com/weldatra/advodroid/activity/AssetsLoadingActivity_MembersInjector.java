/*
 * Fills the two injectable fields of an AssetsLoadingActivity for Dagger. create keeps one
 * provider per dependency, and injectMembers asks each provider for its value only when an
 * activity is injected, storing the feed repository first and then the admin service through the
 * static inject helpers.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AssetsLoadingActivity_MembersInjector implements MembersInjector<AssetsLoadingActivity> {
  private final Provider<FeedDataRepository> mFeedRepositoryProvider;
  private final Provider<AdminService> mAdminServiceProvider;

  private AssetsLoadingActivity_MembersInjector(Provider<FeedDataRepository> mFeedRepositoryProvider,
      Provider<AdminService> mAdminServiceProvider) {
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  /**
   * Each provider's get runs on every injection, not once in create, so each activity receives
   * whatever the component supplies at that moment.
   */
  @Override
  public void injectMembers(AssetsLoadingActivity instance) {
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  public static MembersInjector<AssetsLoadingActivity> create(Provider<FeedDataRepository> mFeedRepositoryProvider,
      Provider<AdminService> mAdminServiceProvider) {
    return new AssetsLoadingActivity_MembersInjector(mFeedRepositoryProvider, mAdminServiceProvider);
  }

  /**
   * Static, so a caller holding an instance can set the field directly without going through a
   * provider.
   */
  public static void injectMFeedRepository(AssetsLoadingActivity instance,
      FeedDataRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }

  public static void injectMAdminService(AssetsLoadingActivity instance,
      AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
