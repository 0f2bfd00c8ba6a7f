package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

/**
 * Each static method assigns one field directly, so the activity's fields must stay non-private
 * and keep these names.
 */
public final class DeviceSessionGuardActivity_MembersInjector implements MembersInjector<DeviceSessionGuardActivity> {
  public static void injectMApiJobManagerHandler(DeviceSessionGuardActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMCacheManager(DeviceSessionGuardActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
