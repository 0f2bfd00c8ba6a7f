/*
 * Abstract binding for one row of a share list, exposing the row's image and text views together
 * with the ActionCallback and ShareDataModel variables that the concrete setters store and bind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

public abstract class ShareListRowBinding extends ViewDataBinding {

    // views
    public final ImageView image;
    public final TextView text;
    // variables
    public ActionCallback mCallback;
    public ShareDataModel mData;

    public ShareListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
    public abstract void setCallback(ActionCallback callback);
    public abstract void setData(ShareDataModel data);
}
