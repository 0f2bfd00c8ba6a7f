/*
 * Abstract base for the helper container layout. It keeps the content layout and the multi-state
 * view as final fields, and declares the bindable interactor and message-model fields that the
 * subclass's setters assign and its binding pass reads.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AssistantHelperContainerViewBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout assistantHelperContent;
    @NonNull
    public final com.weldatra.advodroid.customviews.SCMultiStateView multistate;
  @Bindable
  public com.weldatra.advodroid.assistant.UserActionInteractor mInteractor;
  @Bindable
  public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;
  public AssistantHelperContainerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout assistantHelperContent, com.weldatra.advodroid.customviews.SCMultiStateView multistate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantHelperContent = assistantHelperContent;
        this.multistate = multistate;
    }
}
