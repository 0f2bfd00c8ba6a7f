package com.weldatra.advodroid.comments;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

public final class CommentsWebViewActivity_MembersInjector implements MembersInjector<CommentsWebViewActivity> {
  /**
   * Sets the public field directly, so that field must stay non-private.
   */
  public static void injectMApiJobManagerHandler(
      CommentsWebViewActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
