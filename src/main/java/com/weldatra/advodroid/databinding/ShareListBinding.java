/*
 * Abstract binding that holds the list layout's RecyclerView and TextView, filled once by the
 * constructor for subclasses to use.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class ShareListBinding extends ViewDataBinding {

    // views
    public final RecyclerView shareList;
    public final TextView textShare;

    public ShareListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView shareList
        , TextView textShare
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareList = shareList;
        this.textShare = textShare;
    }
}
