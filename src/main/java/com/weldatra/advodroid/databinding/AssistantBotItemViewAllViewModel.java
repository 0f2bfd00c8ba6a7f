/*
 * Binding base for a "view all" card. It holds the click handler and item data a subclass binds,
 * plus final image and text views. Both views are supplied once through the constructor along with
 * the superclass's root and observed field count.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.adapter.ItemClickHandler;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;

public abstract class AssistantBotItemViewAllViewModel extends ViewDataBinding {
  /**
   * Non-final so the subclass can replace it and read it at click time.
   */
  public ItemClickHandler mClickHandler;

  public AssistantItemModel mData;

  public final ImageView viewAllImage;

  public final TextView viewall;

  public AssistantBotItemViewAllViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView viewAllImage, TextView viewall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllImage = viewAllImage;
    this.viewall = viewall;
  }
}
