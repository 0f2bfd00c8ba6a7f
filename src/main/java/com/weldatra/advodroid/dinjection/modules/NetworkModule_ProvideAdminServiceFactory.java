/*
 * Dagger Factory for AdminService. Each get asks NetworkModule for a service built from its
 * ServiceInfo and throws if that comes back null.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAdminServiceFactory
    implements Factory<AdminService> {
  public final NetworkModule module;

  public NetworkModule_ProvideAdminServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AdminService get() {
    // A new service is made on every call; the Singleton scope on the binding is what limits it to
    // one.
    return Preconditions.checkNotNull(
        module.provideAdminService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAdminServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAdminServiceFactory(module);
  }
}
