/*
 * Dagger members injector for BookmarkContentJob. It holds one Provider for each injected field,
 * and on every injectMembers call it asks both providers and assigns the results to the job's
 * public transient fields.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkContentJob_MembersInjector implements MembersInjector<BookmarkContentJob> {
  private final Provider<FeedRepository> mFeedRepositoryProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  public BookmarkContentJob_MembersInjector(Provider<FeedRepository> mFeedRepositoryProvider,
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(BookmarkContentJob instance) {
    // The two assignments do not depend on each other, so their order carries no meaning.
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  /**
   * Static setters let a caller fill a single field without building an injector.
   */
  public static void injectMFeedRepository(BookmarkContentJob instance,
      FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }

  public static void injectMUserActionService(BookmarkContentJob instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
