/*
 * Dagger members injector that fills the three injectable fields of a ConfirmIdentityActivity. The
 * constructor keeps one Provider per dependency. On every call, injectMembers asks each provider
 * for a value and passes it to the matching static setter, in the order job handler, cache
 * manager, user action service. The static setters write straight into the activity's fields, so
 * they can also be called with values already in hand, with no provider involved.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmIdentityActivity_MembersInjector implements MembersInjector<ConfirmIdentityActivity> {
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
  private final Provider<CacheManager> mCacheManagerProvider;
  private final Provider<UserActionService> mUserActionServiceProvider;

  public ConfirmIdentityActivity_MembersInjector(Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider, Provider<CacheManager> mCacheManagerProvider, Provider<UserActionService> mUserActionServiceProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(ConfirmIdentityActivity instance) {
    // Each get() runs once per injection; whether repeated injections receive the same object
    // depends on the providers passed to the constructor.
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  public static void injectMApiJobManagerHandler(ConfirmIdentityActivity instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMCacheManager(ConfirmIdentityActivity instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMUserActionService(ConfirmIdentityActivity instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
