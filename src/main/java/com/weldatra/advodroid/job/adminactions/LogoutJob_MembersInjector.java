/*
 * Dagger members injector that sets LogoutJob's public AdminService field from a Provider. Each
 * injectMembers call asks the provider again, so the binding decides whether jobs share one
 * service.
 */
package com.weldatra.advodroid.job.adminactions;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutJob_MembersInjector implements MembersInjector<LogoutJob> {
  private final Provider<AdminService> mAdminServiceProvider;

  public LogoutJob_MembersInjector(Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(LogoutJob instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  /**
   * Static form lets a caller assign the service without holding an injector.
   */
  public static void injectMAdminService(LogoutJob instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
