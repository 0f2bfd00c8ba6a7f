/*
 * Declares the binding for a channel screen. It holds an app bar with a collapsing toolbar and two
 * toolbars, a channel image, a title, a description, a join button, a joined count, a body frame
 * and four constraint guidelines. A subclass finds the views and passes them to the constructor,
 * which stores each one once in a final field. The subclass must also implement setData and
 * setButtonHandler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;

public abstract class ChannelActivityViewModel extends ViewDataBinding {
    public final android.support.design.widget.AppBarLayout appbar;

    public final android.widget.FrameLayout body;

    public final android.support.v7.widget.AppCompatTextView channelDescription;

    public final android.widget.ImageView channelImage;

    public final android.support.v7.widget.AppCompatTextView channelTitle;

    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;

    public final android.support.constraint.Guideline guidelineBottom;

    public final android.support.constraint.Guideline guidelineLeft;

    public final android.support.constraint.Guideline guidelineRight;

    public final android.support.constraint.Guideline guidelineTop;

    public final android.support.v7.widget.AppCompatButton joinButton;

    public final android.widget.TextView joinedCount;

    public final android.support.v7.widget.Toolbar toolbar;

    public final android.support.v7.widget.Toolbar toolbarDeeplink;

    public final android.support.constraint.ConstraintLayout toolbarTintView;

    public final android.support.v7.widget.AppCompatTextView tvTitle;

    public final android.support.v7.widget.AppCompatTextView tvTitle2;

    // variables
    public ChannelFeedDataModel mData;
    /**
     * Typed as ChannelFeedActivity, so the handler passed in must be that activity type.
     */
    public ChannelFeedActivity mButtonHandler;

    /**
     * The parameters follow the alphabetical order of the field names. Several share a type (four
     * Guidelines, four AppCompatTextViews, two Toolbars), so swapping two of them still compiles
     * but binds the wrong view.
     */
    public ChannelActivityViewModel(Object _bindingComponent, View _root,
        int _localFieldCount, android.support.design.widget.AppBarLayout appbar, android.widget.FrameLayout body,
        android.support.v7.widget.AppCompatTextView channelDescription, android.widget.ImageView channelImage,
        android.support.v7.widget.AppCompatTextView channelTitle,
        android.support.design.widget.CollapsingToolbarLayout collapsingToolbar,
        android.support.constraint.Guideline guidelineBottom, android.support.constraint.Guideline guidelineLeft,
        android.support.constraint.Guideline guidelineRight, android.support.constraint.Guideline guidelineTop,
        android.support.v7.widget.AppCompatButton joinButton, android.widget.TextView joinedCount,
        android.support.v7.widget.Toolbar toolbar, android.support.v7.widget.Toolbar toolbarDeeplink,
        android.support.constraint.ConstraintLayout toolbarTintView,
        android.support.v7.widget.AppCompatTextView tvTitle,
        android.support.v7.widget.AppCompatTextView tvTitle2) {
        // The base class is set up first with the count of observable fields, and only then are
        // the views assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.body = body;
        this.channelDescription = channelDescription;
        this.channelImage = channelImage;
        this.channelTitle = channelTitle;
        this.collapsingToolbar = collapsingToolbar;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.joinButton = joinButton;
        this.joinedCount = joinedCount;
        this.toolbar = toolbar;
        this.toolbarDeeplink = toolbarDeeplink;
        this.toolbarTintView = toolbarTintView;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }
    /**
     * Abstract, so the subclass decides how a new model is stored, observed and rebound; mData is
     * the field available to hold it.
     */
    public abstract void setData(ChannelFeedDataModel data);

    /**
     * The counterpart for the handler, with mButtonHandler as the field available to hold it.
     */
    public abstract void setButtonHandler(ChannelFeedActivity buttonHandler);

}
