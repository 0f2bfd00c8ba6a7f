/*
 * Abstract binding for a login screen. It holds the seven views a concrete binding passes to its
 * constructor, plus the current LoginViewDataModel. LoginViewModelImpl fills it in, implements
 * setData and decides when the views refresh.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

public abstract class LoginViewModel extends ViewDataBinding {
  public final Button guestLogin;
  public final ImageView image;
  public final SCMultiStateView multiState;
  public final LinearLayout pillcontainer;
  public final FrameLayout rootContainer;
  public final LinearLayout title;
  public final TextView titleSecondary;
  /**
   * Written by setData in the concrete binding; getData returns it as is, and it is null until
   * data is set.
   */
  public LoginViewDataModel mData;

  public LoginViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      Button guestLogin, ImageView image, SCMultiStateView multiState, LinearLayout pillcontainer,
      FrameLayout rootContainer, LinearLayout title, TextView titleSecondary) {
    // _localFieldCount tells the binding base how many observable objects it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.guestLogin = guestLogin;
    this.image = image;
    this.multiState = multiState;
    this.pillcontainer = pillcontainer;
    this.rootContainer = rootContainer;
    this.title = title;
    this.titleSecondary = titleSecondary;
  }

  /**
   * The implementation here stores the model, observes it and requests a rebind.
   */
  public abstract void setData(LoginViewDataModel data);

  public LoginViewDataModel getData() {
    return mData;
  }
}
