/*
 * Declares the binding for the landing empty-state layout, holding only a fixed reference to its
 * option text view.
 */
package com.weldatra.advodroid.databinding;

public abstract class AssistantlandingEmptyViewModel extends android.databinding.ViewDataBinding {

    public final android.support.v7.widget.AppCompatTextView emptylandingOption;

    public AssistantlandingEmptyViewModel(Object bindingComponent, android.view.View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView emptylandingOption
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptylandingOption = emptylandingOption;
    }

}
