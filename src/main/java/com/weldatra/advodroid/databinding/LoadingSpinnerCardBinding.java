/*
 * Abstract binding for a card layout that holds one ProgressBar, exposed as the final field
 * loading, which subclasses pass into the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;

public abstract class LoadingSpinnerCardBinding extends ViewDataBinding {
  public final ProgressBar loading;

  public LoadingSpinnerCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
  }
}
