/*
 * Holds the binding for a shortlist card wrapper: a root LinearLayout plus the nested
 * ShortlistCardBinding of the included card item. It also keeps the card model and the card click
 * handler for the implementing class to bind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class SubmissionStatsShortlistCardViewModel extends ViewDataBinding {

    public ShortListCardModel mData;
    public ShortListCardModelClickHandler mCardClickHandler;

    public SubmissionStatsShortlistCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root, ShortlistCardBinding shortListCardItem) {
            super(_bindingComponent, _root, _localFieldCount);
                this.root = root;
                this.shortListCardItem = shortListCardItem;
                // Registers the included card's binding as contained in this binding.
                setContainedBinding(this.shortListCardItem);
    }

    public final LinearLayout root;
    public final ShortlistCardBinding shortListCardItem;
}
