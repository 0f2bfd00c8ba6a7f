/*
 * Supplies the application Context to the dependency graph by calling UIModule.provideAppContext
 * on every get. The create method binds a factory to one module, and a null Context from the
 * module fails with NullPointerException.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvideAppContextFactory implements Factory<Context> {
  public final UIModule module;

  public UIModule_ProvideAppContextFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UIModule_ProvideAppContextFactory create(UIModule module) {
    return new UIModule_ProvideAppContextFactory(module);
  }
}
