/*
 * Dagger factory that builds a new ProgramsDataRepository on each get call, using the remote data
 * source taken from the held provider; create is a static shortcut for the constructor.
 */
package com.weldatra.advodroid.datarepository.programs;

import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramsDataRepository_Factory implements Factory<ProgramsDataRepository> {
  public final Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider;

  public ProgramsDataRepository_Factory(
      Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider) {
    this.remoteProgramsDataSourceProvider = remoteProgramsDataSourceProvider;
  }

  @Override
  public ProgramsDataRepository get() {
    // A data source is requested from the provider on every call, so whether repositories share
    // one depends on that provider.
    return new ProgramsDataRepository(remoteProgramsDataSourceProvider.get());
  }

  public static ProgramsDataRepository_Factory create(
      Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider) {
    return new ProgramsDataRepository_Factory(remoteProgramsDataSourceProvider);
  }
}
