/*
 * Dagger members injector that sets the manager's adminService from its provider, calling get once
 * per injectMembers call. The static injectAdminService makes the same assignment with a value the
 * caller supplies.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSessionGuardManager_MembersInjector implements MembersInjector<DeviceSessionGuardManager> {
  private final Provider<AdminService> adminServiceProvider;

  public DeviceSessionGuardManager_MembersInjector(Provider<AdminService> adminServiceProvider) {
    this.adminServiceProvider = adminServiceProvider;
  }

  @Override
  public void injectMembers(DeviceSessionGuardManager instance) {
    injectAdminService(instance, adminServiceProvider.get());
  }

  public static void injectAdminService(DeviceSessionGuardManager instance, AdminService adminService) {
    instance.adminService = adminService;
  }
}
