/*
 * Abstract binding for an assistant error message row, holding an included avatar binding, the
 * message TextView and the model. setContainedBinding makes the avatar binding a child of this
 * one.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantBotErrorMessageViewModel extends ViewDataBinding {
    public final ViewAssistantAvatarBinding assistantAvatar;
    public final TextView assistantText;
    public AssistantMessageModel mData;

    public AssistantBotErrorMessageViewModel(Object bindingComponent, View root_, int localFieldCount
        , ViewAssistantAvatarBinding assistantAvatar
        , TextView assistantText) {
        super(bindingComponent, root_, localFieldCount);
        this.assistantAvatar = assistantAvatar;
        setContainedBinding(this.assistantAvatar);
        this.assistantText = assistantText;
    }
}
