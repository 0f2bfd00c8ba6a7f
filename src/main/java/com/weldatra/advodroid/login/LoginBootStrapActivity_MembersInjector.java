/*
 * Injects the admin service into a LoginBootStrapActivity by assigning its field directly. The
 * injector reads from the provider, and the static helper assigns a value the caller already has.
 */
package com.weldatra.advodroid.login;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBootStrapActivity_MembersInjector implements MembersInjector<LoginBootStrapActivity> {
  private final Provider<AdminService> mAdminServiceProvider;

  public LoginBootStrapActivity_MembersInjector(Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(LoginBootStrapActivity instance) {
    // Reads the provider when injection runs, not when this injector is built.
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  public static void injectMAdminService(LoginBootStrapActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
