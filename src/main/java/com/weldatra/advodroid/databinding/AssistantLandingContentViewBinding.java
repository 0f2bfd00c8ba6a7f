/*
 * Holds the views and variables of the assistant landing content layout: the title, clear-all
 * text, notification list and two guidelines, plus the data and button-handler variables its
 * subclass binds. The inflate methods create it from R.layout.assistant_landing_content_state
 * without attaching it to a parent.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

public abstract class AssistantLandingContentViewBinding extends ViewDataBinding {
  public final TextView assistantTitle;

  public final TextView clearAll;

  public final RecyclerView notificationList;

  public final Guideline topGuideLine;

  public final Guideline verticalGuideline;

  /**
   * Bound variables; setData is left to the subclass so it can record dirty state and schedule a
   * rebind.
   */
  public AssistantBootStrap mData;

  public BaseArticleCardClickHandler mButtonHandler;

  public AssistantLandingContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assistantTitle, TextView clearAll, RecyclerView notificationList, Guideline topGuideLine,
      Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantTitle = assistantTitle;
    this.clearAll = clearAll;
    this.notificationList = notificationList;
    this.topGuideLine = topGuideLine;
    this.verticalGuideline = verticalGuideline;
  }

  public abstract void setData(AssistantBootStrap data);

  public static AssistantLandingContentViewBinding inflate(LayoutInflater inflater) {
    // Uses the application-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssistantLandingContentViewBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view to
    // its own hierarchy.
    return ViewDataBinding.<AssistantLandingContentViewBinding>inflateInternal(
        inflater, R.layout.assistant_landing_content_state, null, false, component
    );
  }
}
