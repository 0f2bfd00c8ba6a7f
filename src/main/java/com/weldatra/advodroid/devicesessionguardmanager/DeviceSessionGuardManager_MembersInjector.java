package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

/**
 * Sets the field that the manager's constructor requests through the application component.
 */
public final class DeviceSessionGuardManager_MembersInjector implements MembersInjector<DeviceSessionGuardManager> {
  public static void injectAdminService(DeviceSessionGuardManager instance, AdminService adminService) {
    instance.adminService = adminService;
  }
}
