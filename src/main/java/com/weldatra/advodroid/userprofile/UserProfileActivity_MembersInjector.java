package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import dagger.MembersInjector;

/**
 * Dagger sets drawableFactory directly, so the field must stay non-private.
 */
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  public static void injectDrawableFactory(UserProfileActivity instance,
      ProgramDrawableFactory drawableFactory) {
    instance.drawableFactory = drawableFactory;
  }
}
