/*
 * Declares the views and variables of a player screen binding. The views are an included action
 * bar binding, a loading ProgressBar, an ExoPlayer view, a retry button and their containers. The
 * variables are the bottom bar data, the player model and a click handler.
 * PlayerActivityViewModelImpl implements the three setters.
 */
package com.weldatra.advodroid.databinding;

public abstract class PlayerActivityViewModel extends android.databinding.ViewDataBinding {
    public final com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar;
    public final android.widget.LinearLayout controlsRoot;
    public final android.widget.ProgressBar loading;
    public final com.google.android.exoplayer2.ui.SimpleExoPlayerView playerView;
    public final android.widget.Button retryButton;
    public final android.widget.RelativeLayout root;
    public com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar mBottomBarData;
    public com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel mData;
    public com.weldatra.advodroid.customviews.SCActionClickHandler mBottomBarButtonHandler;

    public PlayerActivityViewModel(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar
        , android.widget.LinearLayout controlsRoot
        , android.widget.ProgressBar loading
        , com.google.android.exoplayer2.ui.SimpleExoPlayerView playerView
        , android.widget.Button retryButton
        , android.widget.RelativeLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomactionbar = bottomactionbar;
        // Links the included action bar binding to this one. The implementation invalidates it,
        // checks it for pending work and executes it together with its own bindings.
        setContainedBinding(this.bottomactionbar);
        this.controlsRoot = controlsRoot;
        this.loading = loading;
        this.playerView = playerView;
        this.retryButton = retryButton;
        this.root = root;
    }
    public abstract void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData);
    public abstract void setData(com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel Data);
    public abstract void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler);
}
