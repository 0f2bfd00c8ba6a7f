/*
 * Declares the binding for the single sign-on screen. It keeps the SSO button and text-blob views
 * from the constructor. Storing the handler fragment and data model, and any rebind that follows,
 * is left to subclasses implementing the two abstract setters.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;

public abstract class LoginSSOBinding extends ViewDataBinding {
  @NonNull
  public final Button sso;

  @NonNull
  public final TextView textblob;

  /**
   * Both fields start null and are public. Unlike LoginRegistrationBinding, this class has no
   * getData accessor.
   */
  public SSORegistrationFragment mLoginButtonHandler;

  public SSORegistrationDataModel mData;

  public LoginSSOBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sso, TextView textblob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sso = sso;
    this.textblob = textblob;
  }

  public abstract void setLoginButtonHandler(@Nullable SSORegistrationFragment loginButtonHandler);

  public abstract void setData(@Nullable SSORegistrationDataModel data);
}
