/*
 * Holds the single spacer view of a header card layout; the constructor forwards the binding setup
 * to ViewDataBinding and stores the view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class HeaderCardBinding extends ViewDataBinding {
    public final View imagespacer;
    public HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View imagespacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagespacer = imagespacer;
    }
}
