/*
 * Abstract binding for a short-list row, holding its background and lockedContent images plus the
 * click handler, card model and row position that the concrete binding reads.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;

public abstract class ShortListRowBinding extends ViewDataBinding {

    // views
    public final ImageView background;
    public final ImageView lockedContent;
    // variables
    public BaseArticleCardClickHandler mButtonHandler;
    public ShortListCardDataModel mData;
    /**
     * Row position, handed to the click handler together with the feed item.
     */
    public int mPosition;

    public ShortListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
        , ImageView lockedContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.lockedContent = lockedContent;
    }
}
