/*
 * Sets the AdminService and CacheManager fields of a SwitchProgramEventHandler, each from its own
 * provider. injectMembers asks each provider for a value on every call, admin service first. The
 * static setters let either field be written directly with a given value.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchProgramEventHandler_MembersInjector implements MembersInjector<SwitchProgramEventHandler> {
  private final Provider<AdminService> mAdminServiceProvider;
  private final Provider<CacheManager> mCacheManagerProvider;

  public SwitchProgramEventHandler_MembersInjector(Provider<AdminService> mAdminServiceProvider, Provider<CacheManager> mCacheManagerProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(SwitchProgramEventHandler instance) {
    // The two fields are independent, so the order of these assignments does not affect the
    // result.
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Writes the public field directly with whatever value is given, so the field can be set without
   * a provider.
   */
  public static void injectMAdminService(SwitchProgramEventHandler instance,
                                         AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  /**
   * Writes the public cache field directly with whatever value is given.
   */
  public static void injectMCacheManager(SwitchProgramEventHandler instance,
                                         CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
