/*
 * Sets SuperActivity's two @Inject fields, AdminService and CacheManager, from their providers.
 * injectMembers calls get() on each provider once, admin service first, and each static method
 * sets one field.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperActivity_MembersInjector implements MembersInjector<SuperActivity> {
  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  public SuperActivity_MembersInjector(
      Provider<AdminService> mAdminServiceProvider, Provider<CacheManager> mCacheManagerProvider) {
    // The asserts check the providers only when Java assertions are enabled.
    assert mAdminServiceProvider != null;
    this.mAdminServiceProvider = mAdminServiceProvider;
    assert mCacheManagerProvider != null;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  public static MembersInjector<SuperActivity> create(
      Provider<AdminService> mAdminServiceProvider, Provider<CacheManager> mCacheManagerProvider) {
    return new SuperActivity_MembersInjector(mAdminServiceProvider, mCacheManagerProvider);
  }

  @Override
  public void injectMembers(SuperActivity instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMAdminService(SuperActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMCacheManager(SuperActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
