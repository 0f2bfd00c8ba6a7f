/*
 * Dagger members injector that sets the ApiJobManagerHandler field of an
 * OnboardingVideoCardDataModel from its provider.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OnboardingVideoCardDataModel_MembersInjector
        implements MembersInjector<OnboardingVideoCardDataModel> {

    private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

    public OnboardingVideoCardDataModel_MembersInjector(Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
        this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    }

    @Override
    public void injectMembers(OnboardingVideoCardDataModel instance) {
        // One provider lookup per instance; whether two cards share one handler depends on the
        // provider's binding.
        injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    }

    public static void injectMApiJobManagerHandler(
            OnboardingVideoCardDataModel instance, ApiJobManagerHandler mApiJobManagerHandler) {
        instance.mApiJobManagerHandler = mApiJobManagerHandler;
    }
}
