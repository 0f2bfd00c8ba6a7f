/*
 * Dagger Factory for FeedActivityService that defers construction to NetworkModule, which supplies
 * the shared ServiceInfo.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.FeedActivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFeedActivityServiceFactory
    implements Factory<FeedActivityService> {
  public final NetworkModule module;

  public NetworkModule_ProvideFeedActivityServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FeedActivityService get() {
    // Every call creates another service through the module. One instance per component comes only
    // from the Singleton scope, and null fails the check.
    return Preconditions.checkNotNull(
        module.provideFeedActivityService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideFeedActivityServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFeedActivityServiceFactory(module);
  }
}
