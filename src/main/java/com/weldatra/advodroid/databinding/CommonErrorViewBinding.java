/*
 * Holds the image and title views of an error layout, which the concrete binding's constructor
 * passes in; no data variable is declared.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CommonErrorViewBinding extends ViewDataBinding {

    public final ImageView errorImage;
    public final TextView errorTitle;

    public CommonErrorViewBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView errorImage
        , TextView errorTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.errorImage = errorImage;
        this.errorTitle = errorTitle;
    }
}
