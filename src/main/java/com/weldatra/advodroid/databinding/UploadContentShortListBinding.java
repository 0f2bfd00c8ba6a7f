/*
 * Base binding for the uploading short-list card, exposing the list, image area, multi-state view
 * and title icon found by the subclass, and declaring mData with an abstract setData.
 * UploadContentShortListBindingImpl implements setData by storing the model, observing it and
 * requesting a rebind. Its binding pass then renders the title and state views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;

public abstract class UploadContentShortListBinding extends  ViewDataBinding {
    public final LinearLayout dataList;
    public final LinearLayout imageLayout;
    public final SCMultiStateView multistate;
    public final ImageView titleIcon;
    public UploadContentShortListCardModel mData;

    public UploadContentShortListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataList, LinearLayout imageLayout, SCMultiStateView multistate, ImageView titleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.imageLayout = imageLayout;
        this.multistate = multistate;
        this.titleIcon = titleIcon;
    }
    public abstract void setData(UploadContentShortListCardModel Data);

}
