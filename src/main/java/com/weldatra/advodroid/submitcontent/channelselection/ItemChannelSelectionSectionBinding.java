/*
 * Base binding for a section header row, holding its TextView and the model whose string resource
 * becomes the header text.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemChannelSelectionSectionBinding extends ViewDataBinding {
  public final TextView section;

  public ChannelSelectionModel mData;

  public ItemChannelSelectionSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView section) {
    super(_bindingComponent, _root, _localFieldCount);
    this.section = section;
  }
}
