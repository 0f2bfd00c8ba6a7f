/*
 * Base binding for a channel row. It holds the row's ActionCheckedTextView and the three bound
 * variables, listener, disabled-tap action and row model, which a concrete binding fills in and
 * applies.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemChannelSelectionBinding extends ViewDataBinding {
  public final ActionCheckedTextView channelName;

  public Runnable mDisabledAction;

  public ChannelSelectionListener mListener;

  public ChannelSelectionModel mData;

  public ItemChannelSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionCheckedTextView channelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
  }
}
