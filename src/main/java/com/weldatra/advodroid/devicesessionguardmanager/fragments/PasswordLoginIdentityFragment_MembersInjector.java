package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.MembersInjector;

public final class PasswordLoginIdentityFragment_MembersInjector implements MembersInjector<PasswordLoginIdentityFragment> {

  /**
   * Writes the field directly, so mAuthenticationService must not be private.
   */
  public static void injectMAuthenticationService(PasswordLoginIdentityFragment instance, AuthenticationService mAuthenticationService) {
        instance.mAuthenticationService = mAuthenticationService;
    }

}
