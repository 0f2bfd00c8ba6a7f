/*
 * Fills the activity's mFeedsCacheManager field. injectMembers takes one instance from the
 * provider on each call, and the static method assigns it, so the field must stay reachable from
 * this package.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import com.weldatra.advodroid.cache.FeedsCacheManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<FeedsCacheManager> mFeedsCacheManagerProvider;

  public VideoPlayerActivity_MembersInjector(Provider<FeedsCacheManager> mFeedsCacheManagerProvider) {
    this.mFeedsCacheManagerProvider = mFeedsCacheManagerProvider;
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    injectMFeedsCacheManager(instance, mFeedsCacheManagerProvider.get());
  }

  public static void injectMFeedsCacheManager(VideoPlayerActivity instance, FeedsCacheManager mFeedsCacheManager) {
    instance.mFeedsCacheManager = mFeedsCacheManager;
  }
}
