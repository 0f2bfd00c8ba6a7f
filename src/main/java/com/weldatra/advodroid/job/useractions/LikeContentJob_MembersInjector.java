/*
 * Fills the two injected fields of a LikeContentJob from their providers. injectMembers takes one
 * value from each provider on every call and hands it to a static setter. Each setter writes the
 * job's public field directly, which is why those fields cannot be private.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LikeContentJob_MembersInjector implements MembersInjector<LikeContentJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<FeedRepository> mFeedRepositoryProvider;

  public LikeContentJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(LikeContentJob instance) {
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void injectMUserActionService(LikeContentJob instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMFeedRepository(LikeContentJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
