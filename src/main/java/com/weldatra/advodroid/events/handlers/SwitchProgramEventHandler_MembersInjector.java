package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

/**
 * Each method assigns one injected field directly. This is why mAdminService and mCacheManager
 * must stay non-private.
 */
public final class SwitchProgramEventHandler_MembersInjector implements MembersInjector<SwitchProgramEventHandler> {

  /**
   * This runs during the constructor's inject call, before the handler registers with the event
   * bus.
   */
  public static void injectMAdminService(SwitchProgramEventHandler instance,
                                         AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMCacheManager(SwitchProgramEventHandler instance,
                                         CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
