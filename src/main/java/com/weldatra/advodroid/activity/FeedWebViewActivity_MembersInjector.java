/*
 * Fills the one injectable field of a FeedWebViewActivity for Dagger. create keeps the repository
 * provider, and injectMembers calls get on it at injection time, storing the result through
 * injectMFeedRepository. FeedWebViewActivity.onCreate reads that field right after its component's
 * inject call.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeedWebViewActivity_MembersInjector implements MembersInjector<FeedWebViewActivity> {
  private final Provider<FeedDataRepository> mFeedRepositoryProvider;

  private FeedWebViewActivity_MembersInjector(Provider<FeedDataRepository> mFeedRepositoryProvider) {
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(FeedWebViewActivity instance) {
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static MembersInjector<FeedWebViewActivity> create(Provider<FeedDataRepository> mFeedRepositoryProvider) {
    return new FeedWebViewActivity_MembersInjector(mFeedRepositoryProvider);
  }

  /**
   * Static, so a caller with a repository in hand can set the field without a provider.
   */
  public static void injectMFeedRepository(FeedWebViewActivity instance,
      FeedDataRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
