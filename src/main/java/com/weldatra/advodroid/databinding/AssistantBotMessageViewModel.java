/*
 * Holds the views and model slot for a bot message row: an included avatar binding, the message
 * TextView, and the AssistantMessageModel that AssistantBotMessageViewModelImpl reads in
 * executeBindings.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantBotMessageViewModel extends ViewDataBinding {
    public final ViewAssistantAvatarBinding assistantAvatar;
    public final TextView assistantText;
    public AssistantMessageModel mData;

    public AssistantBotMessageViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ViewAssistantAvatarBinding assistantAvatar
        , TextView assistantText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantAvatar = assistantAvatar;
        // Registers the included avatar binding as a child of this binding, so the avatar binding
        // is treated as part of this one.
        setContainedBinding(this.assistantAvatar);
        this.assistantText = assistantText;
    }
}
