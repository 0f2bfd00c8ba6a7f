/*
 * Injects the authentication service into a LoginActivity by assigning its field directly. The
 * instance method pulls the service from the provider, and the static helper assigns a value the
 * caller supplies.
 */
package com.weldatra.advodroid.login.authentication;

import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  public LoginActivity_MembersInjector(Provider<AuthenticationService> mAuthenticationServiceProvider) {
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is queried on every injectMembers call.
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
  }

  public static void injectMAuthenticationService(LoginActivity instance,
      AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }
}
