package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

public final class UserProfileAdapter_MembersInjector implements MembersInjector<UserProfileAdapter> {
  public static void injectMCacheManager(UserProfileAdapter instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMEventQueue(UserProfileAdapter instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
