/*
 * Assigns the three injected fields of PostShareJob: the user action service, the feed action
 * repository and the cache manager. injectMembers takes one value from each provider per call and
 * passes it to the matching static setter. Each setter writes straight into the job's public field
 * and can also be called alone to set a single dependency.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PostShareJob_MembersInjector implements MembersInjector<PostShareJob> {
  private final Provider<UserActionService> userActionServiceProvider;

  private final Provider<FeedsActionRepository> feedRepositoryProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  public PostShareJob_MembersInjector(Provider<UserActionService> userActionServiceProvider,
      Provider<FeedsActionRepository> feedRepositoryProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.userActionServiceProvider = userActionServiceProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(PostShareJob instance) {
    injectUserActionService(instance, userActionServiceProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectUserActionService(PostShareJob instance,
      UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectFeedRepository(PostShareJob instance,
      FeedsActionRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectMCacheManager(PostShareJob instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
