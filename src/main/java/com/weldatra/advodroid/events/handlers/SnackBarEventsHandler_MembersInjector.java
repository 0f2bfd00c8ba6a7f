package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

public final class SnackBarEventsHandler_MembersInjector implements MembersInjector<SnackBarEventsHandler> {

  /**
   * The field is assigned directly, so apiJobManagerHandler must stay non-private for this to
   * compile.
   */
  public static void injectApiJobManagerHandler(SnackBarEventsHandler instance,
                                                ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
