/*
 * Dagger members injector for the comments activity: it keeps a provider of ApiJobManagerHandler
 * and, on each injectMembers call, takes one instance from it and writes it into the activity's
 * public field through the static helper.
 */
package com.weldatra.advodroid.comments;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsWebViewActivity_MembersInjector implements MembersInjector<CommentsWebViewActivity> {
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public CommentsWebViewActivity_MembersInjector(Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(CommentsWebViewActivity instance) {
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  /**
   * Static so that a caller already holding a handler can set the field without going through a
   * provider.
   */
  public static void injectMApiJobManagerHandler(
      CommentsWebViewActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
