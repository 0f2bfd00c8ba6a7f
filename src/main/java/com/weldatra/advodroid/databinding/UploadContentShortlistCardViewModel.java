/*
 * Base binding for a card whose root LinearLayout includes an UploadContentShortListBinding. The
 * constructor stores both and registers the included binding as contained by this one, while mData
 * holds the model the subclass passes down to it.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;

public abstract class UploadContentShortlistCardViewModel extends  ViewDataBinding {
    public final LinearLayout root;
    public UploadContentShortListCardModel mData;
    public final UploadContentShortListBinding shortListCardItem;

    public UploadContentShortlistCardViewModel(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, UploadContentShortListBinding shortListCardItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.shortListCardItem = shortListCardItem;
        setContainedBinding(this.shortListCardItem);
    }

}
