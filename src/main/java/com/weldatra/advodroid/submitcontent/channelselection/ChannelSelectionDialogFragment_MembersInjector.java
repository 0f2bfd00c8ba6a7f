/*
 * Dagger member injector that sets the fragment's ChannelCacheManager field. injectMembers asks
 * the provider for a value on each call, and the static helper assigns a given instance directly.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import com.weldatra.advodroid.cache.ChannelCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelSelectionDialogFragment_MembersInjector
    implements MembersInjector<ChannelSelectionDialogFragment> {
  private final Provider<ChannelCacheManager> mChannelManagerProvider;

  public ChannelSelectionDialogFragment_MembersInjector(Provider<ChannelCacheManager> mChannelManagerProvider) {
    this.mChannelManagerProvider = mChannelManagerProvider;
  }

  @Override
  public void injectMembers(ChannelSelectionDialogFragment instance) {
    injectMChannelManager(instance, mChannelManagerProvider.get());
  }

  public static void injectMChannelManager(
      ChannelSelectionDialogFragment instance, ChannelCacheManager mChannelManager) {
    // Overwrites any manager the fragment already holds.
    instance.mChannelManager = mChannelManager;
  }
}
