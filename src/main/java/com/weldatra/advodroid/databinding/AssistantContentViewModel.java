/*
 * Holds the views of the assistant screen body: an included toolbar binding, a CoordinatorLayout
 * and a FrameLayout container. It declares no model variable, so the toolbar is the only bound
 * part.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AssistantContentViewModel extends ViewDataBinding {
    public final ToolbarBinding basetoolbar;
    public final CoordinatorLayout body;
    public final FrameLayout rootContainer;

    public AssistantContentViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding basetoolbar
        , CoordinatorLayout body
        , FrameLayout rootContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basetoolbar = basetoolbar;
        // Registers the toolbar binding as a child of this one, so it is treated as part of this
        // binding.
        setContainedBinding(this.basetoolbar);
        this.body = body;
        this.rootContainer = rootContainer;
    }
}
