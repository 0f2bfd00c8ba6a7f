/*
 * Declares the views and variables of a layout made of a zoomable photo view, an animation image,
 * a divider and an included action-bar binding. The constructor stores the views and registers the
 * included binding as a child. Subclasses implement the three setters.
 */
package com.weldatra.advodroid.databinding;

public abstract class ScImageViewModel extends android.databinding.ViewDataBinding {

    public final com.github.chrisbanes.photoview.PhotoView background;
    public final android.widget.ImageView backgroundAnimation;
    /**
     * The included layout's own binding, which receives this binding's action-bar variables.
     */
    public final com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar;
    public final android.view.View divider;
    /**
     * These variable fields are written by the subclass setters and read when bindings run.
     */
    public com.weldatra.advodroid.customviews.SCActionClickHandler mBottomBarButtonHandler;
    public com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar mBottomBarData;
    public com.weldatra.advodroid.customviews.datamodels.ScImageModel mData;

    public ScImageViewModel(Object bindingComponent, android.view.View root, int localFieldCount
        , com.github.chrisbanes.photoview.PhotoView background
        , android.widget.ImageView backgroundAnimation
        , com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar
        , android.view.View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.backgroundAnimation = backgroundAnimation;
        this.bottomactionbar = bottomactionbar;
        // Registers the included binding as a child of this one.
        setContainedBinding(this.bottomactionbar);
        this.divider = divider;
    }
    public abstract void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData);
    public abstract void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler);
    public abstract void setData(com.weldatra.advodroid.customviews.datamodels.ScImageModel Data);
}
