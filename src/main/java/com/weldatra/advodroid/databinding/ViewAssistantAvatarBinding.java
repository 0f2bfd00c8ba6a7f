/*
 * Abstract binding base for the assistant avatar view: it holds the AssistantMessageModel in mData
 * and leaves setData to ViewAssistantAvatarBindingImpl, which stores it, observes it and requests
 * a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public abstract class ViewAssistantAvatarBinding extends android.databinding.ViewDataBinding {

    // variables
    public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

    public ViewAssistantAvatarBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data);
}
