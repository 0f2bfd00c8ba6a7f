/*
 * A Dagger members injector that copies a feed repository and a job-manager handler into a
 * BaseQuestionCardModel's public fields. injectMembers asks each provider for a value on every
 * call, repository first and then handler. The static helpers can also be called on their own to
 * set a single field.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseQuestionCardModel_MembersInjector implements MembersInjector<BaseQuestionCardModel> {
  private final Provider<FeedRepository> mFeedRepositoryProvider;
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public BaseQuestionCardModel_MembersInjector(Provider<FeedRepository> mFeedRepositoryProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(BaseQuestionCardModel instance) {
    // A value is fetched from each provider per injection, so whether models share one instance
    // depends on how the providers are scoped.
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  public static void injectMApiJobManagerHandler(BaseQuestionCardModel model,
      ApiJobManagerHandler mApiJobManagerHandler) {
    model.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMFeedRepository(BaseQuestionCardModel model, FeedRepository mFeedRepository) {
    model.mFeedRepository = mFeedRepository;
  }
}
