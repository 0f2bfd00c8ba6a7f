/*
 * Abstract binding for the login notification screen. It exposes final references to its content,
 * scroll and linear layouts, its title, description and error texts, an overlay image, two
 * buttons, and three input fields with their floating-label wrappers. Besides the views it carries
 * two mutable variables: the LoginNotificationDataModel in mData and the LoginNotificationFragment
 * in mButtonHandler. These are set through the abstract setData and setButtonHandler that a
 * subclass implements.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;

public abstract class LoginNotificationBinding extends ViewDataBinding {
  public final CoordinatorLayout content;

  public final TextInputEditText emailEditor;

  public final TextInputLayout emailFloatLabel;

  public final TextView errorText;

  public final ImageView imageOverlay;

  public final Button notificationButton;

  public final Button notificationButton2;

  public final TextView notificationDescription;

  public final LinearLayout notificationLayout;

  public final TextView notificationTitle;

  public final TextInputEditText password;

  public final TextInputLayout passwordFloatLabel;

  public final ScrollView scrollView;

  public final TextInputEditText updatePassword;

  public final TextInputLayout updatePasswordFloatLabel;

  /**
   * Starts null. The abstract setData is the setter declared for it.
   */
  public LoginNotificationDataModel mData;

  /**
   * Starts null. setButtonHandler is the setter declared for it.
   */
  public LoginNotificationFragment mButtonHandler;

  /**
   * The views arrive in a fixed order that must match the casts a subclass passes. Swapping two
   * parameters of the same type, such as the two Buttons or the three edit texts, would still
   * compile but would bind the wrong views.
   */
  public LoginNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout content, TextInputEditText emailEditor,
      TextInputLayout emailFloatLabel, TextView errorText, ImageView imageOverlay,
      Button notificationButton, Button notificationButton2, TextView notificationDescription,
      LinearLayout notificationLayout, TextView notificationTitle, TextInputEditText password,
      TextInputLayout passwordFloatLabel, ScrollView scrollView, TextInputEditText updatePassword,
      TextInputLayout updatePasswordFloatLabel) {
    // _localFieldCount goes to ViewDataBinding and sets how many observable objects a subclass can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.emailEditor = emailEditor;
    this.emailFloatLabel = emailFloatLabel;
    this.errorText = errorText;
    this.imageOverlay = imageOverlay;
    this.notificationButton = notificationButton;
    this.notificationButton2 = notificationButton2;
    this.notificationDescription = notificationDescription;
    this.notificationLayout = notificationLayout;
    this.notificationTitle = notificationTitle;
    this.password = password;
    this.passwordFloatLabel = passwordFloatLabel;
    this.scrollView = scrollView;
    this.updatePassword = updatePassword;
    this.updatePasswordFloatLabel = updatePasswordFloatLabel;
  }

  public abstract void setData(LoginNotificationDataModel data);

  public abstract void setButtonHandler(LoginNotificationFragment buttonHandler);
}
