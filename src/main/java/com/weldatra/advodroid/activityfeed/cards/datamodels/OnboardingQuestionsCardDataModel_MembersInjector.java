/*
 * Dagger members injector that copies a FeedRepository and an ApiJobManagerHandler from their
 * providers into the public fields of an OnboardingQuestionsCardDataModel.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OnboardingQuestionsCardDataModel_MembersInjector
        implements MembersInjector<OnboardingQuestionsCardDataModel> {

    private final Provider<FeedRepository> mFeedRepositoryProvider;
    private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

    public OnboardingQuestionsCardDataModel_MembersInjector(Provider<FeedRepository> mFeedRepositoryProvider,
            Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
        this.mFeedRepositoryProvider = mFeedRepositoryProvider;
        this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    }

    @Override
    public void injectMembers(OnboardingQuestionsCardDataModel instance) {
        // Calls get() on each provider once per injected instance, so the provider's binding
        // decides whether several cards share one object.
        injectMFeedRepository(instance, mFeedRepositoryProvider.get());
        injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    }

    /**
     * Assigns the field directly, which requires it to be non-private on the model.
     */
    public static void injectMFeedRepository(
            OnboardingQuestionsCardDataModel instance, FeedRepository mFeedRepository) {
        instance.mFeedRepository = mFeedRepository;
    }

    public static void injectMApiJobManagerHandler(
            OnboardingQuestionsCardDataModel instance, ApiJobManagerHandler mApiJobManagerHandler) {
        instance.mApiJobManagerHandler = mApiJobManagerHandler;
    }
}
