/*
 * Binding base for a profile card. It holds the click handler and item data that a subclass binds,
 * and final references to the description, image and name views. Those views are supplied once
 * through the constructor. The superclass receives the binding component, root view and count of
 * observed fields.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.adapter.ItemClickHandler;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;

public abstract class AssistantBotItemProfileViewModel extends ViewDataBinding {
  /**
   * Non-final so the subclass setters can replace it and its click callback reads the latest
   * value.
   */
  public ItemClickHandler mClickHandler;

  public AssistantItemModel mData;

  public final TextView profileDescription;

  public final ImageView profileImage;

  public final TextView profileName;

  public AssistantBotItemProfileViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, TextView profileDescription, ImageView profileImage,
      TextView profileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileDescription = profileDescription;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }
}
