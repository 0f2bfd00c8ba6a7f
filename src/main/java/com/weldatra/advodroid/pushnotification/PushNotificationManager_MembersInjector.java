/*
 * Sets the ApiJobManagerHandler field of a PushNotificationManager from a Dagger provider.
 * injectMembers calls get() once per injection and passes the result to the static setter, which
 * writes the field directly.
 */
package com.weldatra.advodroid.pushnotification;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PushNotificationManager_MembersInjector
    implements MembersInjector<PushNotificationManager> {

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public PushNotificationManager_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(PushNotificationManager instance) {
    // If the provider yields null, the field stays null; showNotification checks for that before
    // queuing the counter job.
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  public static void injectMApiJobManagerHandler(PushNotificationManager instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
