/*
 * Dagger members injector that sets FetchFeedItemJob's public repository field. Each injectMembers
 * call asks the Provider again, so the binding decides whether jobs share a repository.
 */
package com.weldatra.advodroid.job.misc;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchFeedItemJob_MembersInjector implements MembersInjector<FetchFeedItemJob> {
  private final Provider<FeedRepository> mFeedRepositoryProvider;

  public FetchFeedItemJob_MembersInjector(Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(FetchFeedItemJob instance) {
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  /**
   * Static form lets a caller assign the repository without building an injector.
   */
  public static void injectMFeedRepository(FetchFeedItemJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
