/*
 * Dagger members injector that fills the FeedActivityService field of an existing
 * ContentDeepLinkDialogFragment. injectMembers takes a service from the provider on each call and
 * hands it to the static setter, which writes the field directly and can also be called on its own
 * with a ready service.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.api.services.FeedActivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDeepLinkDialogFragment_MembersInjector
    implements MembersInjector<ContentDeepLinkDialogFragment> {
  @Override
  public void injectMembers(ContentDeepLinkDialogFragment instance) {
    injectMFeedActivityService(instance, mFeedActivityServiceProvider.get());
  }

  public static void injectMFeedActivityService(
      ContentDeepLinkDialogFragment instance, FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }

  private final Provider<FeedActivityService> mFeedActivityServiceProvider;

  public ContentDeepLinkDialogFragment_MembersInjector(
      Provider<FeedActivityService> mFeedActivityServiceProvider) {
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
  }
}
