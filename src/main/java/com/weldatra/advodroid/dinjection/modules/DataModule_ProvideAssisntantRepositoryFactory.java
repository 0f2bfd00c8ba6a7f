/*
 * Dagger Factory for the AssistantRepository binding. It holds DataModule and a provider of the
 * concrete AssistantDataRepository, and each get passes a freshly resolved instance through the
 * module, which returns it unchanged.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAssisntantRepositoryFactory
    implements Factory<AssistantRepository> {
  public final DataModule module;

  public final Provider<AssistantDataRepository> assistantDataRepositoryProvider;

  public DataModule_ProvideAssisntantRepositoryFactory(
      DataModule module,
      Provider<AssistantDataRepository> assistantDataRepositoryProvider) {
    this.module = module;
    this.assistantDataRepositoryProvider = assistantDataRepositoryProvider;
  }

  @Override
  public AssistantRepository get() {
    // The factory keeps nothing between calls, so whether repeated calls share one object depends
    // on the supplied provider. A null result throws.
    return Preconditions.checkNotNull(
        module.provideAssisntantRepository(assistantDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideAssisntantRepositoryFactory create(
      DataModule module,
      Provider<AssistantDataRepository> assistantDataRepositoryProvider) {
    return new DataModule_ProvideAssisntantRepositoryFactory(
        module, assistantDataRepositoryProvider);
  }
}
