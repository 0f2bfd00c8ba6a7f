/*
 * Dagger Factory for AssistantService. get delegates to NetworkModule, which builds the service
 * from its stored ServiceInfo.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.AssistantService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAssistantServiceFactory
    implements Factory<AssistantService> {
  public final NetworkModule module;

  public NetworkModule_ProvideAssistantServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AssistantService get() {
    // No caching in the factory; each call yields a new service unless a scoped provider wraps it,
    // and null is rejected.
    return Preconditions.checkNotNull(
        module.provideAssistantService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAssistantServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAssistantServiceFactory(module);
  }
}
