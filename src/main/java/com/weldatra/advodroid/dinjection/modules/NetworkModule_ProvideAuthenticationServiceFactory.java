/*
 * Dagger Factory for AuthenticationService that calls NetworkModule.provideAuthenticationService
 * on each request and passes the result through a non-null check.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAuthenticationServiceFactory
    implements Factory<AuthenticationService> {
  public final NetworkModule module;

  public NetworkModule_ProvideAuthenticationServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationService get() {
    // Each call returns a new object built from the module's ServiceInfo, so sharing one instance
    // relies on the binding's Singleton scope.
    return Preconditions.checkNotNull(
        module.provideAuthenticationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAuthenticationServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthenticationServiceFactory(module);
  }
}
