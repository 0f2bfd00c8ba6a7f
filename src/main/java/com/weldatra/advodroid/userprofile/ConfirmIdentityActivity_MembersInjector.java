package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

/**
 * Dagger uses these setters to assign the activity's fields directly, so those fields must stay
 * non-private. Each setter overwrites the field with no null check.
 */
public final class ConfirmIdentityActivity_MembersInjector implements MembersInjector<ConfirmIdentityActivity> {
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
