/*
 * Dagger members injector that sets the FeedActivityService field on a DeepLinkingFragment.
 * injectMembers gets a service from the provider each time it is called and passes it to the
 * static setter, which assigns the field directly.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.api.services.FeedActivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkingFragment_MembersInjector implements MembersInjector<DeepLinkingFragment> {
  @Override
  public void injectMembers(DeepLinkingFragment instance) {
    injectMFeedActivityService(instance, mFeedActivityServiceProvider.get());
  }

  public static void injectMFeedActivityService(
      DeepLinkingFragment instance, FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }

  private final Provider<FeedActivityService> mFeedActivityServiceProvider;

  public DeepLinkingFragment_MembersInjector(
      Provider<FeedActivityService> mFeedActivityServiceProvider) {
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
  }
}
