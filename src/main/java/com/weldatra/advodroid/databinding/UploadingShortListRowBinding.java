/*
 * Base binding for an uploading short-list row, keeping the background ImageView handed to the
 * constructor and declaring fields for a click handler, a row data model and an int position.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.submitcontent.UploadVideoClickHandler;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

public abstract class UploadingShortListRowBinding extends  ViewDataBinding {
    public final ImageView background;
    public UploadVideoClickHandler mCardClickHandler;
    public UploadContentShortListCardDataModel mData;
    public int mPosition;

    public UploadingShortListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
    }

}
