/*
 * Dagger Factory for JobRepository. It keeps DataModule and a JobDataRepository provider, and get
 * forwards the provided instance through provideJobRepository.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideJobRepositoryFactory
    implements Factory<JobRepository> {
  public final DataModule module;

  public final Provider<JobDataRepository> jobDataRepositoryProvider;

  public DataModule_ProvideJobRepositoryFactory(
      DataModule module, Provider<JobDataRepository> jobDataRepositoryProvider) {
    this.module = module;
    this.jobDataRepositoryProvider = jobDataRepositoryProvider;
  }

  @Override
  public JobRepository get() {
    // The provider is read on each call. The module adds no behaviour, so this step only changes
    // the static type and enforces a non-null result.
    return Preconditions.checkNotNull(
        module.provideJobRepository(jobDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideJobRepositoryFactory create(
      DataModule module, Provider<JobDataRepository> jobDataRepositoryProvider) {
    return new DataModule_ProvideJobRepositoryFactory(
        module, jobDataRepositoryProvider);
  }
}
