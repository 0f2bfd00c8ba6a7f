/*
 * Supplies ChannelRepository by resolving a ChannelDataRepository from its provider and handing it
 * to DataModule.provideChannelRepository, which passes the same object back typed as the
 * interface.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideChannelRepositoryFactory
    implements Factory<ChannelRepository> {
  public final DataModule module;

  public final Provider<ChannelDataRepository> channelDataRepositoryProvider;

  public DataModule_ProvideChannelRepositoryFactory(
      DataModule module,
      Provider<ChannelDataRepository> channelDataRepositoryProvider) {
    this.module = module;
    this.channelDataRepositoryProvider = channelDataRepositoryProvider;
  }

  @Override
  public ChannelRepository get() {
    // The provider is consulted on every call. A null from the module stops injection with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideChannelRepository(channelDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor; both arguments are stored as given.
   */
  public static DataModule_ProvideChannelRepositoryFactory create(
      DataModule module,
      Provider<ChannelDataRepository> channelDataRepositoryProvider) {
    return new DataModule_ProvideChannelRepositoryFactory(
        module, channelDataRepositoryProvider);
  }
}
