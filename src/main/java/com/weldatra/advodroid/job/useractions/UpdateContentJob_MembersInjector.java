/*
 * Fills the transient ApiJobManagerHandler and UserActionService fields of an UpdateContentJob
 * from Dagger providers. injectMembers takes one value from each provider on every call and
 * assigns it directly to the job's public fields. The static methods each set one field from a
 * value that is passed in.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UpdateContentJob_MembersInjector implements MembersInjector<UpdateContentJob> {
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  /**
   * Neither provider may be null; the asserts enforce this only when Java assertions are enabled.
   */
  public UpdateContentJob_MembersInjector(Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<UserActionService> mUserActionServiceProvider) {
    assert apiJobManagerHandlerProvider != null;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    assert mUserActionServiceProvider != null;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(UpdateContentJob instance) {
    // Rejects a null job with a descriptive NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiJobManagerHandler = apiJobManagerHandlerProvider.get();
    instance.mUserActionService = mUserActionServiceProvider.get();
  }

  public static void injectApiJobManagerHandler(UpdateContentJob job, ApiJobManagerHandler apiJobManagerHandler) {
    job.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectMUserActionService(UpdateContentJob job, UserActionService mUserActionService) {
    job.mUserActionService = mUserActionService;
  }
}
