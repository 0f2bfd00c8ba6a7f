/*
 * Abstract binding for the asset-loading layout; it exposes the layout's single
 * LottieAnimationView and passes the remaining constructor arguments to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AssetLoadingBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public AssetLoadingBinding(Object bindingComponent, View root_, int localFieldCount
        , LottieAnimationView animationView) {
        super(bindingComponent, root_, localFieldCount);
        this.animationView = animationView;
    }
}
