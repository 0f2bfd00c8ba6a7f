/*
 * Declares the views of the multi-state empty-list layout and the EmptyListDataModel bound to
 * them, leaving setData to the concrete binding. The static inflate methods build that layout with
 * no parent and return the binding that the library creates for it.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.geb.android.googleplay.R;

public abstract class CommonEmptyViewBinding extends ViewDataBinding {

    public final Button button;
    public final ImageView errorImage;
    public final TextView errorTitle;
    public final TextView promo;
    /**
     * Last model passed to setData and returned by getData; null until one is set.
     */
    public EmptyListDataModel mData;

    public CommonEmptyViewBinding(Object bindingComponent, View root, int localFieldCount
        , Button button
        , ImageView errorImage
        , TextView errorTitle
        , TextView promo
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.errorImage = errorImage;
        this.errorTitle = errorTitle;
        this.promo = promo;
    }
    public abstract void setData(EmptyListDataModel Data);
    public EmptyListDataModel getData() {
        return mData;
    }

    public static CommonEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonEmptyViewBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the root comes back unattached, so the
        // caller must add it to a view hierarchy.
        return (CommonEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_multi_state_empty_view, null, false, component);
    }
}
