/*
 * Fills the two transient service fields of a SubmitContentJob from Dagger providers.
 * injectMembers takes one value from each provider on every call and writes it straight into the
 * job's public fields. The two static methods each set a single field from a value the caller
 * already holds.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SubmitContentJob_MembersInjector implements MembersInjector<SubmitContentJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  /**
   * Neither provider may be null, but the asserts check this only when Java assertions are
   * enabled; otherwise a null provider surfaces later as a NullPointerException inside
   * injectMembers.
   */
  public SubmitContentJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    assert mUserActionServiceProvider != null;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    assert mCacheManagerProvider != null;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(SubmitContentJob instance) {
    // A null job fails fast with an explicit message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserActionService = mUserActionServiceProvider.get();
    instance.mCacheManager = mCacheManagerProvider.get();
  }

  public static void injectMCacheManager(SubmitContentJob job, CacheManager mCacheManager) {
    job.mCacheManager = mCacheManager;
  }

  public static void injectMUserActionService(SubmitContentJob job, UserActionService mUserActionService) {
    job.mUserActionService = mUserActionService;
  }
}
