/*
 * Supplies the EventQueue to the dependency graph by calling UIModule.provideEventQueue on every
 * get. The factory holds one module from create or the constructor and rejects a null queue with
 * NullPointerException.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.util.EventQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvideEventQueueFactory implements Factory<EventQueue> {
  public final UIModule module;

  public UIModule_ProvideEventQueueFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public EventQueue get() {
    return Preconditions.checkNotNull(
        module.provideEventQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UIModule_ProvideEventQueueFactory create(UIModule module) {
    return new UIModule_ProvideEventQueueFactory(module);
  }
}
