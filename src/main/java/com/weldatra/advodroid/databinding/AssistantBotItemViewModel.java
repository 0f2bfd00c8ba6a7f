/*
 * Binding base for a row that holds an AssistantMessageModel in mData and a final
 * HorizontalOptRecyclerView carousel. The carousel is set once from the constructor, which also
 * hands the root and observed field count to the superclass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.customviews.HorizontalOptRecyclerView;

public abstract class AssistantBotItemViewModel extends ViewDataBinding {
  public AssistantMessageModel mData;

  public final HorizontalOptRecyclerView carousel;

  public AssistantBotItemViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalOptRecyclerView carousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
  }
}
