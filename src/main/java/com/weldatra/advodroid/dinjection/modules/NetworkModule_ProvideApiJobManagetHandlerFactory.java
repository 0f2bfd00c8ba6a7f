/*
 * Dagger Factory for the job manager handler. It captures NetworkModule and a JobCacheManager
 * provider, and each get resolves the cache and lets the module construct and initialise the
 * handler.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiJobManagetHandlerFactory
    implements Factory<ApiJobManagerHandler> {
  public final NetworkModule module;

  public final Provider<JobCacheManager> jobCacheManagerProvider;

  public NetworkModule_ProvideApiJobManagetHandlerFactory(
      NetworkModule module, Provider<JobCacheManager> jobCacheManagerProvider) {
    this.module = module;
    this.jobCacheManagerProvider = jobCacheManagerProvider;
  }

  @Override
  public ApiJobManagerHandler get() {
    // The cache is resolved before the module call because the handler's init needs it. A null
    // handler throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideApiJobManagetHandler(jobCacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory with the same module and cache provider the constructor takes.
   */
  public static NetworkModule_ProvideApiJobManagetHandlerFactory create(
      NetworkModule module, Provider<JobCacheManager> jobCacheManagerProvider) {
    return new NetworkModule_ProvideApiJobManagetHandlerFactory(
        module, jobCacheManagerProvider);
  }
}
