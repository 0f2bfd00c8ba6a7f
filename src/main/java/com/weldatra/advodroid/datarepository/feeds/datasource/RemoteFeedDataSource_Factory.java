/*
 * Dagger Factory for RemoteFeedDataSource, holding one provider per constructor argument. Each
 * get() pulls a value from every provider and builds a new instance, so the factory keeps no
 * instance of its own. create is a static shorthand for the constructor with the same argument
 * order, letting callers build the factory without naming the constructor.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFeedDataSource_Factory implements Factory<RemoteFeedDataSource> {
  public final Provider<FeedActivityService> feedActivityServiceProvider;

  public final Provider<UserActionService> mUserActionServiceProvider;

  public final Provider<ContentService> contentServiceProvider;

  public RemoteFeedDataSource_Factory(
      Provider<FeedActivityService> feedActivityServiceProvider,
      Provider<UserActionService> userActionServiceProvider,
      Provider<ContentService> contentServiceProvider) {
    this.feedActivityServiceProvider = feedActivityServiceProvider;
    this.mUserActionServiceProvider = userActionServiceProvider;
    this.contentServiceProvider = contentServiceProvider;
  }

  @Override
  public RemoteFeedDataSource get() {
    // Arguments must stay in the constructor's order: feed activity service, user action service,
    // then content service.
    return new RemoteFeedDataSource(
        feedActivityServiceProvider.get(),
        mUserActionServiceProvider.get(),
        contentServiceProvider.get());
  }

  public static RemoteFeedDataSource_Factory create(
      Provider<FeedActivityService> feedActivityServiceProvider,
      Provider<UserActionService> userActionServiceProvider,
      Provider<ContentService> contentServiceProvider) {
    return new RemoteFeedDataSource_Factory(
        feedActivityServiceProvider, userActionServiceProvider, contentServiceProvider);
  }
}
