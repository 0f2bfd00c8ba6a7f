/*
 * Builds ProfileDataCacheManager objects from a Context provider and a ProfileRepository provider,
 * resolving both on each get. Each new manager starts a profile refresh in its constructor, so
 * calling get has that side effect. create only wraps the providers.
 */
package com.weldatra.advodroid.cache;

import android.content.Context;

import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataCacheManager_Factory implements Factory<ProfileDataCacheManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileDataCacheManager_Factory(
      Provider<Context> mContextProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileDataCacheManager get() {
    return new ProfileDataCacheManager(mContextProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileDataCacheManager_Factory create(
      Provider<Context> mContextProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileDataCacheManager_Factory(mContextProvider, profileRepositoryProvider);
  }
}
