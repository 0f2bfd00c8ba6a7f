/*
 * Sets the single injected field of a ResetUnviewedCounterJob, the feed activity service, from its
 * provider. injectMembers delegates to the static setter, which assigns the job's public field
 * directly.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.FeedActivityService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ResetUnviewedCounterJob_MembersInjector implements MembersInjector<ResetUnviewedCounterJob> {
  private final Provider<FeedActivityService> mFeedActivityServiceProvider;

  public ResetUnviewedCounterJob_MembersInjector(
      Provider<FeedActivityService> mFeedActivityServiceProvider) {
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
  }

  @Override
  public void injectMembers(ResetUnviewedCounterJob instance) {
    injectMFeedActivityService(instance, mFeedActivityServiceProvider.get());
  }

  public static void injectMFeedActivityService(ResetUnviewedCounterJob instance,
      FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }
}
