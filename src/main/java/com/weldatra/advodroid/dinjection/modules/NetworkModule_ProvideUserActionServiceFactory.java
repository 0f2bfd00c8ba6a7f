/*
 * Supplies UserActionService instances to the dependency graph by calling
 * NetworkModule.provideUserActionService each time get runs. The static create method binds a new
 * factory to one module, and get turns a null result into an error instead of handing it on.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideUserActionServiceFactory implements Factory<UserActionService> {
  public final NetworkModule module;

  public NetworkModule_ProvideUserActionServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UserActionService get() {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNull(
        module.provideUserActionService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideUserActionServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideUserActionServiceFactory(module);
  }
}
