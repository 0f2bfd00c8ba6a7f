/*
 * Sets the transient UserActionService of an UploadProfileImageJob. injectMembers takes one value
 * from a Dagger provider on each call, while the static method uses a value passed in.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UploadProfileImageJob_MembersInjector implements MembersInjector<UploadProfileImageJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;

  /**
   * The provider must be non-null; the assert checks this only when Java assertions are enabled.
   */
  public UploadProfileImageJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider) {
    assert mUserActionServiceProvider != null;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(UploadProfileImageJob instance) {
    // A null job raises a NullPointerException with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserActionService = mUserActionServiceProvider.get();
  }

  public static void injectMUserActionService(UploadProfileImageJob job, UserActionService mUserActionService) {
    job.mUserActionService = mUserActionService;
  }
}
