/*
 * Implements Dagger's MembersInjector for SCActionClickHandler by holding one Provider per @Inject
 * field and assigning each provider's instance to the matching public field.
 */
package com.weldatra.advodroid.customviews;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

/**
 * Each injectMembers call takes a fresh get() from every provider and writes all five fields. The
 * static setters assign a single field.
 */
public final class SCActionClickHandler_MembersInjector implements MembersInjector<SCActionClickHandler> {
    @Override
    public void injectMembers(SCActionClickHandler instance) {
        // The five assignments do not depend on each other, so their order does not matter.
        injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectService(instance, serviceProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectMFeedsActionRepository(instance, mFeedsActionRepositoryProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    }

    public static void injectMApiJobManagerHandler(SCActionClickHandler instance, ApiJobManagerHandler mApiJobManagerHandler) {
        instance.mApiJobManagerHandler = mApiJobManagerHandler;
    }

    public static void injectService(SCActionClickHandler instance, FeedActivityService service) {
        instance.service = service;
    }

    public static void injectMEventQueue(SCActionClickHandler instance, EventQueue mEventQueue) {
        instance.mEventQueue = mEventQueue;
    }

    public static void injectMFeedsActionRepository(SCActionClickHandler instance, FeedsActionRepository mFeedsActionRepository) {
        instance.mFeedsActionRepository = mFeedsActionRepository;
    }

    public static void injectMCacheManager(SCActionClickHandler instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    private final javax.inject.Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

    private final javax.inject.Provider<FeedActivityService> serviceProvider;

    private final javax.inject.Provider<EventQueue> mEventQueueProvider;

    private final javax.inject.Provider<FeedsActionRepository> mFeedsActionRepositoryProvider;

    private final javax.inject.Provider<CacheManager> mCacheManagerProvider;

    /**
     * Stores the providers only; nothing is obtained from them until injectMembers runs.
     */
    public SCActionClickHandler_MembersInjector(javax.inject.Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider, javax.inject.Provider<FeedActivityService> serviceProvider, javax.inject.Provider<EventQueue> mEventQueueProvider, javax.inject.Provider<FeedsActionRepository> mFeedsActionRepositoryProvider, javax.inject.Provider<CacheManager> mCacheManagerProvider) {
        this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
        this.serviceProvider = serviceProvider;
        this.mEventQueueProvider = mEventQueueProvider;
        this.mFeedsActionRepositoryProvider = mFeedsActionRepositoryProvider;
        this.mCacheManagerProvider = mCacheManagerProvider;
    }

    /**
     * Static factory that does the same as calling the constructor with these providers.
     */
    public static MembersInjector<SCActionClickHandler> create(javax.inject.Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider, javax.inject.Provider<FeedActivityService> serviceProvider, javax.inject.Provider<EventQueue> mEventQueueProvider, javax.inject.Provider<FeedsActionRepository> mFeedsActionRepositoryProvider, javax.inject.Provider<CacheManager> mCacheManagerProvider) {
        return new SCActionClickHandler_MembersInjector(mApiJobManagerHandlerProvider, serviceProvider, mEventQueueProvider, mFeedsActionRepositoryProvider, mCacheManagerProvider);
    }
}
