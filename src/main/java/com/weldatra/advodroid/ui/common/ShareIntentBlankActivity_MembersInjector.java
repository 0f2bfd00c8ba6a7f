/*
 * Hands a UserActionService to a ShareIntentBlankActivity by writing its mUserActionService field;
 * injectMembers assigns nothing, so only injectMUserActionService sets the field.
 */
package com.weldatra.advodroid.ui.common;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

public final class ShareIntentBlankActivity_MembersInjector
    implements MembersInjector<ShareIntentBlankActivity> {
  @Override
  public void injectMembers(ShareIntentBlankActivity instance) {
    // Members are injected through injectMUserActionService.
  }

  public static void injectMUserActionService(ShareIntentBlankActivity instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
