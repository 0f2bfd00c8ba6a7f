/*
 * Dagger members injector for UserProfileActivity. On each call, injectMembers takes one
 * ProgramDrawableFactory from the provider and stores it in the activity's public drawableFactory
 * field through the static setter, which callers may also use directly.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<ProgramDrawableFactory> drawableFactoryProvider;

  public UserProfileActivity_MembersInjector(Provider<ProgramDrawableFactory> drawableFactoryProvider) {
    this.drawableFactoryProvider = drawableFactoryProvider;
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectDrawableFactory(instance, drawableFactoryProvider.get());
  }

  public static void injectDrawableFactory(UserProfileActivity instance,
      ProgramDrawableFactory drawableFactory) {
    instance.drawableFactory = drawableFactory;
  }
}
