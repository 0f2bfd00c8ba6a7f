/*
 * Dagger Factory that yields the FeedRepository binding. On each request it delegates to
 * DataModule with a FeedDataRepository taken from the stored provider.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFeedRepositoryFactory
    implements Factory<FeedRepository> {
  public final DataModule module;

  public final Provider<FeedDataRepository> feedsDataRepositoryProvider;

  public DataModule_ProvideFeedRepositoryFactory(
      DataModule module,
      Provider<FeedDataRepository> feedsDataRepositoryProvider) {
    this.module = module;
    this.feedsDataRepositoryProvider = feedsDataRepositoryProvider;
  }

  @Override
  public FeedRepository get() {
    // Nothing is cached here. Two calls return the same object only if feedsDataRepositoryProvider
    // does. The module returns its argument, so a null from the provider fails this check.
    return Preconditions.checkNotNull(
        module.provideFeedRepository(feedsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideFeedRepositoryFactory create(
      DataModule module,
      Provider<FeedDataRepository> feedsDataRepositoryProvider) {
    return new DataModule_ProvideFeedRepositoryFactory(
        module, feedsDataRepositoryProvider);
  }
}
