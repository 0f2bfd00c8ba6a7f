/*
 * A Dagger member injector for DeviceToken that fills mAdminService from a Provider.
 */
package com.weldatra.advodroid.util;

import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeviceToken_MembersInjector implements MembersInjector<DeviceToken> {

    private final Provider<AdminService> mAdminServiceProvider;

    public DeviceToken_MembersInjector(Provider<AdminService> mAdminServiceProvider) {
        this.mAdminServiceProvider = mAdminServiceProvider;
    }

    @Override
    public void injectMembers(DeviceToken instance) {
        // Calls get on the provider at each injection; whether this returns a shared or a new
        // service depends on that provider's binding.
        injectMAdminService(instance, mAdminServiceProvider.get());
    }

    public static void injectMAdminService(
            DeviceToken instance, AdminService mAdminService) {
        instance.mAdminService = mAdminService;
    }
}
