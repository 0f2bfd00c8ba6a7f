/*
 * Dagger-style factory that builds a new AssistantDataSource on every get call. It resolves the
 * database and remote source providers on each call. The order of arguments in get must match the
 * constructor: database first, remote source second. The static create method wraps both providers
 * unchanged.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataSource_Factory implements Factory<AssistantDataSource> {
  public final Provider<ApplicationDataBase> databaseProvider;

  public final Provider<RemoteAssistantDataSource> remoteAssistantDataSourceProvider;

  public AssistantDataSource_Factory(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteAssistantDataSource> remoteAssistantDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteAssistantDataSourceProvider = remoteAssistantDataSourceProvider;
  }

  @Override
  public AssistantDataSource get() {
    // Both providers are queried on every call; whether the same database or remote source
    // instances come back depends on their bindings.
    return new AssistantDataSource(
        databaseProvider.get(), remoteAssistantDataSourceProvider.get());
  }

  public static AssistantDataSource_Factory create(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteAssistantDataSource> remoteAssistantDataSourceProvider) {
    return new AssistantDataSource_Factory(databaseProvider, remoteAssistantDataSourceProvider);
  }
}
