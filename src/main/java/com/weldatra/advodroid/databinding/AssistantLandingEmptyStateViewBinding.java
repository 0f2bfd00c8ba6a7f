/*
 * Holds the views and variable of the assistant landing empty-state layout: the assistant image,
 * the textView8 text, a guideline and the bootstrap data its subclass binds. inflate builds it
 * from R.layout.assistant_landing_empty_state with no parent and without attaching, so the caller
 * adds the root.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.geb.android.googleplay.R;

public abstract class AssistantLandingEmptyStateViewBinding extends ViewDataBinding {
  public final ImageView assistantImage;

  public final TextView textView8;

  public final Guideline topGuideLine;

  public AssistantBootStrap mData;

  public AssistantLandingEmptyStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView assistantImage, TextView textView8, Guideline topGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantImage = assistantImage;
    this.textView8 = textView8;
    this.topGuideLine = topGuideLine;
  }

  public abstract void setData(AssistantBootStrap data);

  public static AssistantLandingEmptyStateViewBinding inflate(LayoutInflater inflater) {
    // Delegates with the application-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssistantLandingEmptyStateViewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AssistantLandingEmptyStateViewBinding>inflateInternal(
        inflater, R.layout.assistant_landing_empty_state, null, false, component
    );
  }
}
