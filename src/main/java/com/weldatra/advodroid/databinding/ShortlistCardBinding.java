/*
 * Abstract binding for a short-list card, holding its list container, image layout, multi-state
 * view, see-all text and title icon, plus the card click handler and ShortListCardModel variables.
 * Concrete bindings supply setCardClickHandler and setData, which store these variables for
 * binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ShortlistCardBinding extends ViewDataBinding {

    // views
    public final LinearLayout dataList;
    public final RelativeLayout imageLayout;
    public final SCMultiStateView multistate;
    public final TextView seeall;
    public final ImageView titleicon;
    // variables
    public ShortListCardModelClickHandler mCardClickHandler;
    public ShortListCardModel mData;

    public ShortlistCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout dataList
        , RelativeLayout imageLayout
        , SCMultiStateView multistate
        , TextView seeall
        , ImageView titleicon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.imageLayout = imageLayout;
        this.multistate = multistate;
        this.seeall = seeall;
        this.titleicon = titleicon;
    }
    public abstract void setCardClickHandler(ShortListCardModelClickHandler cardClickHandler);
    public abstract void setData(ShortListCardModel data);
}
