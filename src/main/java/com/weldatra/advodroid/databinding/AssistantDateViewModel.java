/*
 * Holds the single TextView of a date row and the AssistantMessageModel that
 * AssistantDateViewModelImpl writes into it.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantDateViewModel extends ViewDataBinding {
    public final TextView assistantText;
    public AssistantMessageModel mData;

    public AssistantDateViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , TextView assistantText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantText = assistantText;
    }
}
