/*
 * Abstract binding base for a navigation drawer, carrying a MainActivity click handler and a
 * NavigationDrawerDataModel but no view fields; a subclass implements both setters, which decide
 * how these variables reach the views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel;

abstract public class NavigationDrawerViewModel extends ViewDataBinding {
    public MainActivity mClickHandler;
    public NavigationDrawerDataModel mData;

    public NavigationDrawerViewModel(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickHandler(@Nullable MainActivity clickHandler);

    public abstract void setData(@Nullable NavigationDrawerDataModel data);
}
