/*
 * Abstract binding for an assistant message shown as category chips; it holds the ChipGroup
 * together with the message model and the UserActionInteractor that the implementation passes to
 * the chip adapter.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.chips.ChipGroup;

public abstract class AssistantBotCategoriesViewModel extends ViewDataBinding {
    public final ChipGroup categories;
    public AssistantMessageModel mData;
    public UserActionInteractor mInteractor;

    public AssistantBotCategoriesViewModel(Object bindingComponent, View root_, int localFieldCount
        , ChipGroup categories) {
        super(bindingComponent, root_, localFieldCount);
        this.categories = categories;
    }
}
