package com.weldatra.advodroid.submitcontent.channelselection;

import com.weldatra.advodroid.cache.ChannelCacheManager;

import dagger.MembersInjector;

public final class ChannelSelectionDialogFragment_MembersInjector
    implements MembersInjector<ChannelSelectionDialogFragment> {
  /**
   * Writes the field directly, so mChannelManager has to stay non-private.
   */
  public static void injectMChannelManager(
      ChannelSelectionDialogFragment instance, ChannelCacheManager mChannelManager) {
    instance.mChannelManager = mChannelManager;
  }
}
