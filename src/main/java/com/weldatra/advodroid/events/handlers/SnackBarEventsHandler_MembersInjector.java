/*
 * Sets the ApiJobManagerHandler field of a SnackBarEventsHandler from a provider. injectMembers
 * asks the provider for a value on every call, so whether handlers share one instance depends on
 * the provider's scope.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnackBarEventsHandler_MembersInjector implements MembersInjector<SnackBarEventsHandler> {
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public SnackBarEventsHandler_MembersInjector(Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(SnackBarEventsHandler instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
  }

  /**
   * Writes the public field directly with the given value, so the field can be set without a
   * provider.
   */
  public static void injectApiJobManagerHandler(SnackBarEventsHandler instance,
                                                ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
