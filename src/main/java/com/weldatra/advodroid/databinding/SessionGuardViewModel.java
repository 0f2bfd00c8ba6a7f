/*
 * Declares the views of a session-guard screen and its single model variable, mData, for a
 * data-binding layout. The constructor only stores the views passed to it, and subclasses
 * implement setData.
 */
package com.weldatra.advodroid.databinding;

/**
 * The fields are final and assigned once in the constructor, so the view references never change
 * after construction.
 */
public abstract class SessionGuardViewModel extends android.databinding.ViewDataBinding {

    public final android.widget.Button anotherAccount;
    public final android.support.design.widget.CoordinatorLayout body;
    public final android.support.constraint.ConstraintLayout container;
    public final android.support.constraint.Guideline guideline;
    public final android.support.constraint.Guideline guideline2;
    public final android.widget.ImageView image;
    public final android.widget.Button loginType;
    public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;
    public final android.widget.FrameLayout rootContainer;
    public final android.widget.TextView title;
    public final android.widget.TextView titleSecondary;
    /**
     * The model set through setData; this class only holds it and never reads it.
     */
    public com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel mData;

    public SessionGuardViewModel(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button anotherAccount
        , android.support.design.widget.CoordinatorLayout body
        , android.support.constraint.ConstraintLayout container
        , android.support.constraint.Guideline guideline
        , android.support.constraint.Guideline guideline2
        , android.widget.ImageView image
        , android.widget.Button loginType
        , com.weldatra.advodroid.customviews.SCMultiStateView multiState
        , android.widget.FrameLayout rootContainer
        , android.widget.TextView title
        , android.widget.TextView titleSecondary
    ) {
        // localFieldCount is passed straight to the superclass and sets how many observable slots
        // the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.anotherAccount = anotherAccount;
        this.body = body;
        this.container = container;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.image = image;
        this.loginType = loginType;
        this.multiState = multiState;
        this.rootContainer = rootContainer;
        this.title = title;
        this.titleSecondary = titleSecondary;
    }
    /**
     * Subclasses decide what setting the model marks dirty and rebinds.
     */
    public abstract void setData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel Data);
}
