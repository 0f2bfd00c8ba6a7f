/*
 * Fills four fields of an SCPreferencesFragment with objects taken from Dagger providers. The
 * constructor keeps one provider per field, and injectMembers asks each provider for a value with
 * get() and hands it to the matching static setter. The fields are set in a fixed order:
 * authentication service, admin service, job manager handler, event queue. The static setters can
 * also be called on their own to assign one field without any provider.
 */
package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SCPreferencesFragment_MembersInjector
    implements MembersInjector<SCPreferencesFragment> {

  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private final Provider<EventQueue> mEventQueueProvider;

  /**
   * Providers are only stored here, not called, so no service object is obtained until
   * injectMembers runs.
   */
  public SCPreferencesFragment_MembersInjector(
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<AdminService> mAdminServiceProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<EventQueue> mEventQueueProvider) {
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
  }

  @Override
  public void injectMembers(SCPreferencesFragment instance) {
    // Each call to injectMembers calls get() again on every provider, so a second injection may
    // assign different objects, depending on how each provider is scoped.
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  public static void injectMAuthenticationService(SCPreferencesFragment instance,
      AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void injectMAdminService(SCPreferencesFragment instance,
      AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMApiJobManagerHandler(SCPreferencesFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMEventQueue(SCPreferencesFragment instance,
      EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
