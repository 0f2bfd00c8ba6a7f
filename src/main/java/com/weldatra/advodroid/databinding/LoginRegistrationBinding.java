/*
 * Declares the binding for the login/registration screen. It holds final references to fifteen
 * views, each stored unchanged from the constructor, and two mutable fields: the handler fragment
 * for clicks and editor actions, and the data model that fills the views. The abstract setters are
 * implemented in LoginRegistrationBindingImpl, where each stores its value in mLoginButtonHandler
 * or mData, marks it dirty and requests a rebind, so the views follow whichever model is set.
 * getData returns whatever setData last stored.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;

public abstract class LoginRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final LinearLayout emailbackground;

  @NonNull
  public final LinearLayout emailblur;

  @NonNull
  public final TextInputLayout emaillayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final Button newuser;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordRules;

  @NonNull
  public final LinearLayout passwordbackground;

  @NonNull
  public final LinearLayout passwordblur;

  @NonNull
  public final TextInputLayout passwordlayout;

  @NonNull
  public final TextView textblob;

  /**
   * Written by setLoginButtonHandler and read on every rebind and every click; while it is null,
   * button clicks are dropped and no editor-action listener is attached to the text fields.
   */
  public LoginRegistrationFragment mLoginButtonHandler;

  /**
   * Stays null until setData is called. While it is null, the text watchers and click callbacks do
   * nothing.
   */
  public LoginRegistrationDataModel mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects this binding tracks;
   * LoginRegistrationBindingImpl passes 1, for the data model.
   */
  public LoginRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, Button emailSignInButton, LinearLayout emailbackground, LinearLayout emailblur,
      TextInputLayout emaillayout, TextView errorText, Button forgotPassword,
      RelativeLayout layoutContainer, Button newuser, EditText password, TextView passwordRules,
      LinearLayout passwordbackground, LinearLayout passwordblur, TextInputLayout passwordlayout,
      TextView textblob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailSignInButton = emailSignInButton;
    this.emailbackground = emailbackground;
    this.emailblur = emailblur;
    this.emaillayout = emaillayout;
    this.errorText = errorText;
    this.forgotPassword = forgotPassword;
    this.layoutContainer = layoutContainer;
    this.newuser = newuser;
    this.password = password;
    this.passwordRules = passwordRules;
    this.passwordbackground = passwordbackground;
    this.passwordblur = passwordblur;
    this.passwordlayout = passwordlayout;
    this.textblob = textblob;
  }

  /**
   * The implementation stores the handler, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setLoginButtonHandler(@Nullable LoginRegistrationFragment loginButtonHandler);

  /**
   * The implementation also re-registers the model's change observer before storing it, so later
   * property changes rebind the views.
   */
  public abstract void setData(@Nullable LoginRegistrationDataModel data);

  @Nullable
  public LoginRegistrationDataModel getData() {
    return mData;
  }
}
