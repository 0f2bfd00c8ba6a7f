/*
 * Wraps ApiModule's RestrictionHandler method as a Dagger Factory, so each get call asks the
 * module for a handler and rejects a null result.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.restrictions.RestrictionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideRestrictionHandlerFactory implements Factory<RestrictionHandler> {
  public final ApiModule module;

  public ApiModule_ProvideRestrictionHandlerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RestrictionHandler get() {
    // The module method runs anew on every call, so keeping one handler per component is left to
    // whatever provider wraps this factory.
    return Preconditions.checkNotNull(
        module.provideRestrictionHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideRestrictionHandlerFactory create(ApiModule module) {
    return new ApiModule_ProvideRestrictionHandlerFactory(module);
  }
}
