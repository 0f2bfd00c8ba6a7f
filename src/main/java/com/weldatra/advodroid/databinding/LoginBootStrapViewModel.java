/*
 * Abstract binding for the login bootstrap screen. It holds final references to the coordinator
 * body, a constraint layout, a progress bar and four text views, plus the mutable model in mData.
 * Subclasses receive the views through the constructor and implement setData to change the model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;

public abstract class LoginBootStrapViewModel extends ViewDataBinding {
  public final CoordinatorLayout body;

  public final ConstraintLayout constraint;

  public final ProgressBar progressBar3;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  /**
   * Read by the subclass on each binding pass and each click callback. While it is null, bound
   * values fall back to their defaults and clicks do nothing.
   */
  public LoginBootstrapDataModel mData;

  /**
   * The subclass must pass its casts in this exact parameter order. Swapping two TextViews would
   * still compile but would bind the wrong views.
   */
  public LoginBootStrapViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout body, ConstraintLayout constraint,
      ProgressBar progressBar3, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.constraint = constraint;
    this.progressBar3 = progressBar3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  public abstract void setData(LoginBootstrapDataModel data);
}
