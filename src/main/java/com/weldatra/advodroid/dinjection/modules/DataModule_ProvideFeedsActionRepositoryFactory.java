/*
 * Builds the FeedsActionRepository binding from the FeedRepository binding instead of a concrete
 * class. The resulting chain runs FeedDataRepository, then FeedRepository, then
 * FeedsActionRepository.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFeedsActionRepositoryFactory
    implements Factory<FeedsActionRepository> {
  public final DataModule module;

  public final Provider<FeedRepository> feedRepositoryProvider;

  public DataModule_ProvideFeedsActionRepositoryFactory(
      DataModule module, Provider<FeedRepository> feedRepositoryProvider) {
    this.module = module;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public FeedsActionRepository get() {
    // Resolves the FeedRepository provider on every call and returns it through DataModule as the
    // action interface, rejecting null.
    return Preconditions.checkNotNull(
        module.provideFeedsActionRepository(feedRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideFeedsActionRepositoryFactory create(
      DataModule module, Provider<FeedRepository> feedRepositoryProvider) {
    return new DataModule_ProvideFeedsActionRepositoryFactory(
        module, feedRepositoryProvider);
  }
}
