/*
 * Declares the binding that holds the views of a password login screen. It keeps final references
 * to the coordinator root, the sign-in button, the error and help texts, the password field, its
 * two background layouts, its text-input wrapper and a guideline. It also holds two bindable
 * variables: a login handler and the identity model. The constructor only stores the views a
 * concrete subclass passes in. That subclass must implement the two setters that store a variable
 * and schedule a view update.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;

public abstract class PasswordLoginViewModel extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout body;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordbackground;

  @NonNull
  public final LinearLayout passwordblur;

  @NonNull
  public final TextInputLayout passwordlayout;

  @Bindable
  public PasswordLoginIdentityFragment mLoginButtonHandler;

  @Bindable
  public PasswordIdentityModel mData;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; each view argument
   * is stored in its field as given.
   */
  public PasswordLoginViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout body, Button emailSignInButton, TextView errorText, Guideline guideline3,
      TextView helpText, EditText password, LinearLayout passwordbackground,
      LinearLayout passwordblur, TextInputLayout passwordlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.emailSignInButton = emailSignInButton;
    this.errorText = errorText;
    this.guideline3 = guideline3;
    this.helpText = helpText;
    this.password = password;
    this.passwordbackground = passwordbackground;
    this.passwordblur = passwordblur;
    this.passwordlayout = passwordlayout;
  }

  public abstract void setLoginButtonHandler(@Nullable PasswordLoginIdentityFragment loginButtonHandler);

  public abstract void setData(@Nullable PasswordIdentityModel data);

  /**
   * Returns whatever the model field holds, which is null until a model has been set.
   */
  public PasswordIdentityModel getData() {
    return mData;
  }
}
