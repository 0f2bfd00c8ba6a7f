/*
 * Copies a CacheManager, an ApiJobManagerHandler and a UserActionService from their providers into
 * the matching public fields of UserProfileEditFragment. injectMembers asks each provider once per
 * call, in that order, while the static helpers each set a single field and can be used without an
 * injector instance.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserProfileEditFragment_MembersInjector
    implements MembersInjector<UserProfileEditFragment> {
  /**
   * Each call takes a fresh value from every provider, so whether the fragment shares instances
   * depends on how those providers were built.
   */
  @Override
  public void injectMembers(UserProfileEditFragment instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  public static void injectMCacheManager(
      UserProfileEditFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMApiJobManagerHandler(
      UserProfileEditFragment instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMUserActionService(
      UserProfileEditFragment instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  /**
   * Providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public UserProfileEditFragment_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;
}
