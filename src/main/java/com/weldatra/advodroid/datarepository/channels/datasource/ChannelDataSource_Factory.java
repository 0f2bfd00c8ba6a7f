/*
 * A Dagger factory that creates a ChannelDataSource from two providers. On each get() it asks both
 * anew and calls the constructor with the database first and the remote source second. create only
 * wraps the constructor.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDataSource_Factory implements Factory<ChannelDataSource> {
  public final Provider<ApplicationDataBase> applicationDataBaseProvider;

  public final Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider;

  public ChannelDataSource_Factory(
      Provider<ApplicationDataBase> applicationDataBaseProvider,
      Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider) {
    this.applicationDataBaseProvider = applicationDataBaseProvider;
    this.remoteChannelDataSourceProvider = remoteChannelDataSourceProvider;
  }

  /**
   * Nothing is cached here, so every call returns a new data source built from the values the
   * providers return at that moment.
   */
  @Override
  public ChannelDataSource get() {
    return new ChannelDataSource(
        applicationDataBaseProvider.get(), remoteChannelDataSourceProvider.get());
  }

  public static ChannelDataSource_Factory create(
      Provider<ApplicationDataBase> applicationDataBaseProvider,
      Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider) {
    return new ChannelDataSource_Factory(
        applicationDataBaseProvider, remoteChannelDataSourceProvider);
  }
}
