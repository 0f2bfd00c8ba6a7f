/*
 * Base for a like-list row binding that carries only the ReactionLikeCardDataModel in mData; the
 * subclass keeps the row's views as its own fields.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;

public abstract class LikeListRowBinding extends ViewDataBinding {
    public ReactionLikeCardDataModel mData;
    public LikeListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
