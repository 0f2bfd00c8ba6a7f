/*
 * Declares the abstract binding for a bottom action bar. It holds ten views, namely icons for
 * bookmark, comment, like, overflow, share and translate plus the counts and containers, along
 * with two variables: the ScBottomActionBar data and the SCActionClickHandler. The constructor
 * only stores views that a subclass resolves, and both setters are abstract, so how data and
 * handler reach the views is decided by that subclass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

public abstract class ScActionLayoutBinding extends ViewDataBinding {
    // views
    public final ImageView bookmarkIcon;
    public final PercentRelativeLayout bottom;
    public final TextView commentCount;
    public final ImageView commentIcon;
    public final TextView likeCount;
    public final LinearLayout likeCounter;
    public final LikeButton likeIcon;
    public final ImageView overflowIcon;
    public final ImageView shareIcon;
    public final ImageView translate;
    // variables
    public ScBottomActionBar mBottomBarData;
    public SCActionClickHandler mBottomBarButtonHandler;

    /**
     * Each view is kept exactly as passed, and localFieldCount goes straight to ViewDataBinding.
     */
    public ScActionLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView bookmarkIcon
        , PercentRelativeLayout bottom
        , TextView commentCount
        , ImageView commentIcon
        , TextView likeCount
        , LinearLayout likeCounter
        , LikeButton likeIcon
        , ImageView overflowIcon
        , ImageView shareIcon
        , ImageView translate
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bookmarkIcon = bookmarkIcon;
        this.bottom = bottom;
        this.commentCount = commentCount;
        this.commentIcon = commentIcon;
        this.likeCount = likeCount;
        this.likeCounter = likeCounter;
        this.likeIcon = likeIcon;
        this.overflowIcon = overflowIcon;
        this.shareIcon = shareIcon;
        this.translate = translate;
    }
    /**
     * Nothing in this class reads mBottomBarData or mBottomBarButtonHandler; implementations of
     * these setters decide how each is stored and applied.
     */
    public abstract void setBottomBarData(ScBottomActionBar BottomBarData);
    public abstract void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler);
}
