/*
 * Binding base for a feed card. It holds the click handler and item data that a subclass binds,
 * and final references to the card's description, image and text views. Those views are supplied
 * once through the constructor and never reassigned.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.adapter.ItemClickHandler;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;

public abstract class AssistantBotItemFeedViewModel extends ViewDataBinding {
  /**
   * Non-final so the subclass setters can swap it and the click callback sees the current value.
   */
  public ItemClickHandler mClickHandler;

  public AssistantItemModel mData;

  public final TextView cardDescription;

  public final ImageView cardImage;

  public final TextView cardText;

  public AssistantBotItemFeedViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardDescription, ImageView cardImage, TextView cardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.cardText = cardText;
  }
}
