/*
 * Binding base for a channel card. It holds the click handler and item data that a subclass binds,
 * and final references to the card's image, description and name views. Those views are supplied
 * once through the constructor and never reassigned.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.adapter.ItemClickHandler;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;

public abstract class AssistantBotItemChannelViewModel extends ViewDataBinding {
  /**
   * Left non-final so the subclass setters can replace it while the click callback reads it at
   * click time.
   */
  public ItemClickHandler mClickHandler;

  public AssistantItemModel mData;

  public final ImageView cardImage;

  public final TextView channelDescription;

  public final TextView channelName;

  public AssistantBotItemChannelViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardImage, TextView channelDescription, TextView channelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.channelDescription = channelDescription;
    this.channelName = channelName;
  }
}
