/*
 * Declares the binding for a pill layout: a button, its containing linear layout and a separator
 * view, plus a bindable PillDataModel. Static inflate methods build it from
 * R.layout.login_pill_layout with no parent, and a concrete subclass supplies setData.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.weldatra.advodroid.login.authentication.datamodels.PillDataModel;
import com.weldatra.geb.android.googleplay.R;

public abstract class PillViewBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout layoutpill;

  @NonNull
  public final View separator;

  @Bindable
  public PillDataModel mData;

  public PillViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
      LinearLayout layoutpill, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layoutpill = layoutpill;
    this.separator = separator;
  }

  public abstract void setData(@Nullable PillDataModel data);

  public PillDataModel getData() {
    return mData;
  }

  @NonNull
  public static PillViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PillViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the returned root unattached, so the caller
    // must add it to a container.
    return (PillViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_pill_layout, null, false, component);
  }
}
