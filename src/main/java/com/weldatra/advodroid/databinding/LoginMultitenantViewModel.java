/*
 * Abstract binding for the multitenant login screen, holding final references to the coordinator
 * body, an SCMultiStateView and a root FrameLayout that subclasses supply through the constructor.
 * It declares no data variables.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class LoginMultitenantViewModel extends ViewDataBinding {
  public final CoordinatorLayout body;

  public final SCMultiStateView multiState;

  public final FrameLayout rootContainer;

  public LoginMultitenantViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout body, SCMultiStateView multiState,
      FrameLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.multiState = multiState;
    this.rootContainer = rootContainer;
  }
}
