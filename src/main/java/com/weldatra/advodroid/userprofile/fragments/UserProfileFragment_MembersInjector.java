/*
 * Fills five dependency fields of UserProfileFragment, namely a content service, cache manager,
 * error handler, user action service and profile repository, from their providers. injectMembers
 * pulls each provider once per call in that order; the static helpers each set a single field and
 * need no injector instance.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserProfileFragment_MembersInjector
    implements MembersInjector<UserProfileFragment> {
  /**
   * Reads every provider on each call, so calling it again replaces all five fields with whatever
   * the providers return at that time.
   */
  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectMContentService(instance, mContentServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMProfileRepository(instance, mProfileRepositoryProvider.get());
  }

  public static void injectMContentService(
      UserProfileFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(
      UserProfileFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  /**
   * Unlike the other targets, this field is named errorHandler without the m prefix, so renaming
   * that field means changing this assignment too.
   */
  public static void injectErrorHandler(
      UserProfileFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMUserActionService(
      UserProfileFragment instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMProfileRepository(
      UserProfileFragment instance, ProfileRepository mProfileRepository) {
    instance.mProfileRepository = mProfileRepository;
  }

  /**
   * Only stores the providers, in the same order the fields are injected; nothing is resolved
   * until injectMembers runs.
   */
  public UserProfileFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<ProfileRepository> mProfileRepositoryProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mProfileRepositoryProvider = mProfileRepositoryProvider;
  }

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<ProfileRepository> mProfileRepositoryProvider;
}
