/*
 * Populates the user action service, feed repository and authentication service of a
 * SubmitAnswerJob from three providers. injectMembers draws one instance from each provider and
 * passes it to the matching static setter, which writes the job's public field. The three
 * assignments are independent of each other. Each static setter can also be called alone to set
 * one field without touching the other two.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SubmitAnswerJob_MembersInjector implements MembersInjector<SubmitAnswerJob> {
  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<FeedRepository> mFeedRepositoryProvider;

  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  public SubmitAnswerJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
  }

  @Override
  public void injectMembers(SubmitAnswerJob instance) {
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
  }

  public static void injectMUserActionService(SubmitAnswerJob instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMFeedRepository(SubmitAnswerJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }

  public static void injectMAuthenticationService(SubmitAnswerJob instance,
      AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }
}
