/*
 * Holds the views and model slot for a bot progress row: an included avatar binding, a
 * DotProgressView, and the AssistantMessageModel that AssistantBotProgressViewModelImpl reads when
 * binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.assistant.DotProgressView;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantBotProgressViewModel extends ViewDataBinding {
    public final ViewAssistantAvatarBinding assistantAvatar;
    public final DotProgressView dotProgress;
    public AssistantMessageModel mData;

    public AssistantBotProgressViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ViewAssistantAvatarBinding assistantAvatar
        , DotProgressView dotProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantAvatar = assistantAvatar;
        // Registers the included avatar binding as a child of this one, so it is treated as part
        // of this binding.
        setContainedBinding(this.assistantAvatar);
        this.dotProgress = dotProgress;
    }
}
