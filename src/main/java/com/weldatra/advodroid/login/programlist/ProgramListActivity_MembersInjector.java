package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

/**
 * Only the admin service is set here, so that is the only field this activity gets from injection.
 */
public final class ProgramListActivity_MembersInjector implements MembersInjector<ProgramListActivity> {
  public static void injectMAdminService(ProgramListActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
