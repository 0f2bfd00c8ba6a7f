/*
 * Dagger members injector for FollowChannelJob. It keeps a Provider for the channel repository and
 * one for the user action service, and on each injectMembers call it fetches from both and assigns
 * the results to the job's public transient fields.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowChannelJob_MembersInjector implements MembersInjector<FollowChannelJob> {
  private final Provider<ChannelRepository> mChannelRepositoryProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  public FollowChannelJob_MembersInjector(Provider<ChannelRepository> mChannelRepositoryProvider,
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mChannelRepositoryProvider = mChannelRepositoryProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(FollowChannelJob instance) {
    // The service is assigned before the repository, but neither assignment depends on the other.
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMChannelRepository(instance, mChannelRepositoryProvider.get());
  }

  public static void injectMUserActionService(FollowChannelJob instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  /**
   * Static setters let a caller fill one field directly, without an injector instance.
   */
  public static void injectMChannelRepository(FollowChannelJob instance,
      ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }
}
