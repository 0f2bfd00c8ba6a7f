/*
 * Dagger members injector for WelcomeActivity: each injectMembers call takes a fresh AdminService
 * from the provider and assigns it straight to the activity's mAdminService field.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<AdminService> mAdminServiceProvider;

  public WelcomeActivity_MembersInjector(Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  public static void injectMAdminService(WelcomeActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
