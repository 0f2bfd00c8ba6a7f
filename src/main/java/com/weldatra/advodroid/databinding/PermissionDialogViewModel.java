/*
 * Declares the binding that holds the views of a permission dialog. It keeps final references to
 * the root container, the title image and title, the description, the permission and cancel
 * buttons and three guidelines. It also holds bindable click-handler and data-model variables. The
 * constructor stores the views a concrete subclass looks up, and that subclass supplies the two
 * setters that store a variable and schedule a view update.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;

public abstract class PermissionDialogViewModel extends ViewDataBinding {
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final Guideline constraintDivider70;

  @NonNull
  public final Guideline constraintLeft;

  @NonNull
  public final Guideline constraintRight;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button permissionButton;

  @NonNull
  public final ConstraintLayout rootViewContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  @Bindable
  public PermissionDialogClickHandler mClickHandler;

  @Bindable
  public PermissionDialogDataModel mData;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the views are stored
   * as given.
   */
  public PermissionDialogViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelButton, Guideline constraintDivider70, Guideline constraintLeft,
      Guideline constraintRight, TextView description, Button permissionButton,
      ConstraintLayout rootViewContainer, TextView title, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.constraintDivider70 = constraintDivider70;
    this.constraintLeft = constraintLeft;
    this.constraintRight = constraintRight;
    this.description = description;
    this.permissionButton = permissionButton;
    this.rootViewContainer = rootViewContainer;
    this.title = title;
    this.titleImage = titleImage;
  }

  public abstract void setClickHandler(@Nullable PermissionDialogClickHandler clickHandler);

  public abstract void setData(@Nullable PermissionDialogDataModel data);
}
