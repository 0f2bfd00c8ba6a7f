/*
 * Base binding for a header card layout that exposes no views by id and declares no variables.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CarouselHeaderCardBinding extends ViewDataBinding {


    public CarouselHeaderCardBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
