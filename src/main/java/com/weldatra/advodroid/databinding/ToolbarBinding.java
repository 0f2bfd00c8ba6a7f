/*
 * Base binding for a layout whose only exposed view is a Toolbar, which the subclass finds and the
 * constructor keeps as a final field.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ToolbarBinding extends  ViewDataBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
