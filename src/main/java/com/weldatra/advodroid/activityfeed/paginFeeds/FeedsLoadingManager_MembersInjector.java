/*
 * Dagger members injector that fills FeedsLoadingManager's public repository field from a
 * provider. injectMembers fetches an instance and delegates to the static setter, which can also
 * be called directly.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedsLoadingManager_MembersInjector implements MembersInjector<FeedsLoadingManager> {
    private final Provider<FeedRepository> mFeedRepositoryProvider;

    public FeedsLoadingManager_MembersInjector(Provider<FeedRepository> mFeedRepositoryProvider) {
        this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    }

    public static MembersInjector<FeedsLoadingManager> create(Provider<FeedRepository> mFeedRepositoryProvider) {
        return new FeedsLoadingManager_MembersInjector(mFeedRepositoryProvider);
    }

    @Override
    public void injectMembers(FeedsLoadingManager instance) {
        // The provider is asked once per injection; whether that yields a shared or a new
        // repository depends on its binding.
        injectMFeedRepository(instance, mFeedRepositoryProvider.get());
    }

    public static void injectMFeedRepository(FeedsLoadingManager instance, FeedRepository mFeedRepository) {
        instance.mFeedRepository = mFeedRepository;
    }
}
