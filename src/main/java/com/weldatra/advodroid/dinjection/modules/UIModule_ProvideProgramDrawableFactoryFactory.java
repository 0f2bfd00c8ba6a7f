/*
 * Supplies ProgramDrawableFactory by calling UIModule.provideProgramDrawableFactory, either
 * through an instance's get or through the static proxy. Both paths reject a null result with
 * NullPointerException.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvideProgramDrawableFactoryFactory implements Factory<ProgramDrawableFactory> {
  private final UIModule module;

  public UIModule_ProvideProgramDrawableFactoryFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public ProgramDrawableFactory get() {
    return Preconditions.checkNotNull(
        module.provideProgramDrawableFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The proxy needs no factory instance: it calls the given module directly and applies the same
   * null check as get.
   */
  public static ProgramDrawableFactory proxyProvideProgramDrawableFactory(UIModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProgramDrawableFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
