/*
 * Holds the single text view of a last-search item layout; the constructor forwards the binding
 * setup to ViewDataBinding and keeps the view in a final field.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class LastSearchItemViewModel extends ViewDataBinding {
    public final AppCompatTextView lastSearchButton;
    public LastSearchItemViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView lastSearchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastSearchButton = lastSearchButton;
    }
}
