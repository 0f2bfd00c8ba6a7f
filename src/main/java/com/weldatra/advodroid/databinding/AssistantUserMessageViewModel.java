/*
 * Declares the binding for one user-message row: a fixed reference to its text view and the
 * message model whose text it shows.
 */
package com.weldatra.advodroid.databinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantUserMessageViewModel extends android.databinding.ViewDataBinding {

    public AssistantMessageModel mData;
    public final android.widget.TextView assistantText;

    public AssistantUserMessageViewModel(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView assistantText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.assistantText = assistantText;
    }

}
