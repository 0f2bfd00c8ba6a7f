/*
 * Dagger members injector that sets AcknowledgeNotificationJob's public UserActionService field.
 * It asks the Provider again on every injectMembers call, so the binding decides whether jobs
 * share a service.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcknowledgeNotificationJob_MembersInjector implements MembersInjector<AcknowledgeNotificationJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;

  public AcknowledgeNotificationJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(AcknowledgeNotificationJob instance) {
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  /**
   * Static form lets a caller set the service directly, without an injector instance.
   */
  public static void injectMUserActionService(AcknowledgeNotificationJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
