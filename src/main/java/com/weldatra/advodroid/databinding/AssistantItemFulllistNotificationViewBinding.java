/*
 * Abstract base for the full-list notification item layout. It holds the avatar sub-binding, three
 * text views, an image and two guidelines as final fields. It also declares bindable interactor,
 * message-model and position fields for a subclass to set and bind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AssistantItemFulllistNotificationViewBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding assistantAvatar;
    @NonNull
    public final android.widget.TextView assistantText;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.support.constraint.Guideline leftGuideLine;
    @NonNull
    public final android.support.constraint.Guideline rightGuideLine;
    @NonNull
    public final android.widget.TextView title;
  @Bindable
  public com.weldatra.advodroid.assistant.UserActionInteractor mInteractor;
  @Bindable
  public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;
  /**
   * Holds 0 until a value is set.
   */
  @Bindable
  public int mPosition;
  public AssistantItemFulllistNotificationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding assistantAvatar, android.widget.TextView assistantText, android.widget.TextView description, android.widget.ImageView image, android.support.constraint.Guideline leftGuideLine, android.support.constraint.Guideline rightGuideLine, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantAvatar = assistantAvatar;
        // Marks this binding as the container of the included avatar binding, so rebind requests
        // from the avatar are passed up to this one.
        setContainedBinding(this.assistantAvatar);
        this.assistantText = assistantText;
        this.description = description;
        this.image = image;
        this.leftGuideLine = leftGuideLine;
        this.rightGuideLine = rightGuideLine;
        this.title = title;
    }
}
