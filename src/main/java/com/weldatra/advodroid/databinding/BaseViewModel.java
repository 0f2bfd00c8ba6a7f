/*
 * Declares the base screen binding: an included toolbar binding plus the body and root container
 * views, all fixed at construction.
 */
package com.weldatra.advodroid.databinding;

public abstract class BaseViewModel extends android.databinding.ViewDataBinding {

    /**
     * Binding of the included toolbar layout, held as its own binding object rather than as a
     * plain view.
     */
    public final ToolbarBinding basetoolbar;
    public final android.support.design.widget.CoordinatorLayout body;
    public final android.widget.FrameLayout rootContainer;

    public BaseViewModel(Object bindingComponent, android.view.View root, int localFieldCount
        , ToolbarBinding basetoolbar
        , android.support.design.widget.CoordinatorLayout body
        , android.widget.FrameLayout rootContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.basetoolbar = basetoolbar;
        // Registers the toolbar binding as contained in this one, so a rebind the toolbar requests
        // is routed through this binding.
        setContainedBinding(this.basetoolbar);
        this.body = body;
        this.rootContainer = rootContainer;
    }

}
