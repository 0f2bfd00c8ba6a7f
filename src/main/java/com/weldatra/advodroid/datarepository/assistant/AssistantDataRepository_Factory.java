/*
 * Dagger-style factory that builds a new AssistantDataRepository on every get call. It asks its
 * provider for the data source at that moment, not when the factory is created. The static create
 * method is the entry point that wraps the provider.
 */
package com.weldatra.advodroid.datarepository.assistant;

import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataRepository_Factory implements Factory<AssistantDataRepository> {
  public final Provider<AssistantDataSource> assistantDataSourceProvider;

  public AssistantDataRepository_Factory(Provider<AssistantDataSource> assistantDataSourceProvider) {
    this.assistantDataSourceProvider = assistantDataSourceProvider;
  }

  @Override
  public AssistantDataRepository get() {
    // Each call yields a distinct repository; whether they share a data source depends on how the
    // provider is bound.
    return new AssistantDataRepository(assistantDataSourceProvider.get());
  }

  public static AssistantDataRepository_Factory create(
      Provider<AssistantDataSource> assistantDataSourceProvider) {
    return new AssistantDataRepository_Factory(assistantDataSourceProvider);
  }
}
