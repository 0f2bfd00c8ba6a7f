/*
 * Declares the binding for the last-searches layout: one list container fixed at construction,
 * plus a message model and an interaction handler that the implementation binds together into that
 * list.
 */
package com.weldatra.advodroid.databinding;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantLastSearchesViewModel extends android.databinding.ViewDataBinding {

    public AssistantMessageModel mData;
    public UserActionInteractor mInteractor;
    public final android.widget.LinearLayout searchesList;

    public AssistantLastSearchesViewModel(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.LinearLayout searchesList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchesList = searchesList;
    }

}
