/*
 * Supplies ProfileDataSource under Dagger's Factory contract. It keeps one Provider for the
 * database and one for RemoteProfileDataSource. get() draws one value from each, database first,
 * and passes them to the constructor, so a new ProfileDataSource is built on every call. create()
 * is a static form of the constructor taking the same two Providers in the same order.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataSource_Factory implements Factory<ProfileDataSource> {
  public final Provider<ApplicationDataBase> databaseProvider;

  public final Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider;

  public ProfileDataSource_Factory(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteProfileDataSourceProvider = remoteProfileDataSourceProvider;
  }

  @Override
  public ProfileDataSource get() {
    return new ProfileDataSource(databaseProvider.get(), remoteProfileDataSourceProvider.get());
  }

  public static ProfileDataSource_Factory create(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider) {
    return new ProfileDataSource_Factory(databaseProvider, remoteProfileDataSourceProvider);
  }
}
