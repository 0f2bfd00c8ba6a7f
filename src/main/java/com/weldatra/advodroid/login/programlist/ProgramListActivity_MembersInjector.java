/*
 * Sets the one dependency of ProgramListActivity, its admin service, from a provider passed in at
 * construction. injectMembers reads the provider once per call and stores the value through the
 * static setter.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramListActivity_MembersInjector implements MembersInjector<ProgramListActivity> {
  private final Provider<AdminService> mAdminServiceProvider;

  public ProgramListActivity_MembersInjector(Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(ProgramListActivity instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  public static void injectMAdminService(ProgramListActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
