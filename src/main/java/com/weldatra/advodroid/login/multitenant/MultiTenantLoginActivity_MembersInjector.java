/*
 * Fills the two service fields of a MultiTenantLoginActivity from Dagger providers. injectMembers
 * fetches the admin service and then the authentication service, and each static method sets one
 * field on its own.
 */
package com.weldatra.advodroid.login.multitenant;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiTenantLoginActivity_MembersInjector
     implements MembersInjector<MultiTenantLoginActivity>{
  private final Provider<AdminService> mAdminServiceProvider;
  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  public MultiTenantLoginActivity_MembersInjector(Provider<AdminService> mAdminServiceProvider, Provider<AuthenticationService> mAuthenticationServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
  }

  /**
   * Each call asks the providers again and overwrites both fields, so a second call may bring in
   * new instances if the providers are unscoped.
   */
  @Override
  public void injectMembers(MultiTenantLoginActivity instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
  }

           public static void injectMAdminService(MultiTenantLoginActivity instance,AdminService mAdminService){
        instance . mAdminService = mAdminService;
    }
           public static void injectMAuthenticationService(MultiTenantLoginActivity instance,AuthenticationService
     mAuthenticationService){
        instance . mAuthenticationService = mAuthenticationService;
    }
       }
