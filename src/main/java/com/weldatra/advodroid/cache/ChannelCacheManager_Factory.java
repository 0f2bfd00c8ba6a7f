/*
 * Supplies ChannelCacheManager objects from a ChannelRepository provider. Each get builds a new
 * manager, which at once attaches an observer and starts a channel fetch.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelCacheManager_Factory implements Factory<ChannelCacheManager> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  public ChannelCacheManager_Factory(Provider<ChannelRepository> channelRepositoryProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public ChannelCacheManager get() {
    return new ChannelCacheManager(channelRepositoryProvider.get());
  }

  /**
   * Only stores the provider; the repository is requested on each get.
   */
  public static ChannelCacheManager_Factory create(Provider<ChannelRepository> channelRepositoryProvider) {
    return new ChannelCacheManager_Factory(channelRepositoryProvider);
  }
}
