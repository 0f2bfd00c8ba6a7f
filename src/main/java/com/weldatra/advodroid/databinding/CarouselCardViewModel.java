/*
 * Declares the binding for a carousel card: the RecyclerView from the layout, plus the card data
 * and click handler variables, whose setters and rebinding are left to a subclass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class CarouselCardViewModel extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView carousel;

    // variables
    public CarouselCardModel mData;
    /**
     * The click handler is passed along with the data when the subclass sets up the RecyclerView.
     */
    public BaseArticleCardClickHandler mButtonHandler;

    public CarouselCardViewModel(Object _bindingComponent, View _root,
        int _localFieldCount,
        android.support.v7.widget.RecyclerView carousel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
    }

}
