/*
 * Creates ProfileDataRepository under Dagger's Factory interface. It holds one Provider per
 * constructor argument. On every get() it asks both Providers for a value in constructor order,
 * profile source first and feed source second, then builds a new repository from them. The static
 * create() only forwards the two Providers to the constructor in that same order.
 */
package com.weldatra.advodroid.datarepository.profile;

import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataRepository_Factory implements Factory<ProfileDataRepository> {
  public final Provider<ProfileDataSource> profileDataSourceProvider;

  public final Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider;

  public ProfileDataRepository_Factory(
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider) {
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.remoteFeedDataSourceProvider = remoteFeedDataSourceProvider;
  }

  @Override
  public ProfileDataRepository get() {
    return new ProfileDataRepository(profileDataSourceProvider.get(), remoteFeedDataSourceProvider.get());
  }

  public static ProfileDataRepository_Factory create(
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider) {
    return new ProfileDataRepository_Factory(profileDataSourceProvider, remoteFeedDataSourceProvider);
  }
}
