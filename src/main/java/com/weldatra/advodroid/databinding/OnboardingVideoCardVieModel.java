/*
 * Declares the seven view fields and three binding variables of an onboarding video card, which a
 * concrete binding fills and binds.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class OnboardingVideoCardVieModel extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final android.widget.Button buttonSave;
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final android.widget.ImageView overlay;
    @NonNull
    public final android.widget.ImageView play;
    @NonNull
    public final android.widget.TextView ratingCardBody1;
    // variables
    public com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel mData;
    public com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler mButtonHandler;
    /**
     * mPosition is a primitive int, so it holds 0 until it is assigned; mData and mButtonHandler
     * start as null.
     */
    public int mPosition;
    /**
     * The views arrive already found and are stored in final fields, so the same objects serve
     * every rebind. _localFieldCount is passed through to ViewDataBinding as the number of
     * observable slots.
     */
    public OnboardingVideoCardVieModel(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
        , Button buttonSave
        , TextView errorMessage
        , ProgressBar loading
        , ImageView overlay
        , ImageView play
        , TextView ratingCardBody1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.buttonSave = buttonSave;
        this.errorMessage = errorMessage;
        this.loading = loading;
        this.overlay = overlay;
        this.play = play;
        this.ratingCardBody1 = ratingCardBody1;
    }

}
