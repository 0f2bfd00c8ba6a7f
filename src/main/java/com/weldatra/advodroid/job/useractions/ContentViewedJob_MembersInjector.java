/*
 * Dagger members injector that sets ContentViewedJob's public UserActionService field. It asks the
 * Provider again on every injectMembers call, so the binding decides whether jobs share a service
 * instance.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentViewedJob_MembersInjector implements MembersInjector<ContentViewedJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;

  public ContentViewedJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(ContentViewedJob instance) {
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  /**
   * Static form lets a caller set the service on a job without an injector.
   */
  public static void injectMUserActionService(ContentViewedJob instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
