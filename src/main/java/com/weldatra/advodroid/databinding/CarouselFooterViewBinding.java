/*
 * Declares the binding for a carousel footer with an error image and a promo text, plus the footer
 * model variable that the subclass sets and reads on click.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;

public abstract class CarouselFooterViewBinding extends ViewDataBinding {
    public final ImageView errorImage;

    public final TextView promo;

    // variables
    public CarouselFollowingSLFooterModel mData;

    public CarouselFooterViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView errorImage, TextView promo) {
        // The views are assigned only after the base class is set up with the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorImage = errorImage;
        this.promo = promo;
    }

}
