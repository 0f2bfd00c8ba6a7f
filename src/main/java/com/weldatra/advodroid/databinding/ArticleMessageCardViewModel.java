/*
 * Abstract binding base for the article message card layout. It holds the card's views, two
 * included bindings, and the variables used when binding: button handler, bottom bar data, message
 * model, bottom bar handler and position. The constructor stores each view in its field and
 * registers both included bindings as contained by this one.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleMessageCardViewModel extends ViewDataBinding {

    // views
    public final TextView articleSource;
    public final ArticleAttributionSectionBinding attribution;
    public final ScActionLayoutBinding bottomactionbar;
    public final TextView cardTitle;
    public final ReadMoreTextView descriptionText;
    public final TextView feedTime;
    public final ImageView lockedContent;
    public final ImageView sourceDot;
    public final View topbar;
    public final ImageView userAvatar;
    // variables
    public BaseArticleCardClickHandler mButtonHandler;
    public ScBottomActionBar mBottomBarData;
    public ArticleMessageModel mData;
    public SCActionClickHandler mBottomBarButtonHandler;
    public int mPosition;

    /**
     * localFieldCount goes straight to the base class. The views arrive already mapped by the
     * caller.
     */
    public ArticleMessageCardViewModel(Object bindingComponent, View root, int localFieldCount
        , TextView articleSource
        , ArticleAttributionSectionBinding attribution
        , ScActionLayoutBinding bottomactionbar
        , TextView cardTitle
        , ReadMoreTextView descriptionText
        , TextView feedTime
        , ImageView lockedContent
        , ImageView sourceDot
        , View topbar
        , ImageView userAvatar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.articleSource = articleSource;
        this.attribution = attribution;
        // Each included binding is registered so the binding framework links it to this binding as
        // its parent.
        setContainedBinding(this.attribution);
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.cardTitle = cardTitle;
        this.descriptionText = descriptionText;
        this.feedTime = feedTime;
        this.lockedContent = lockedContent;
        this.sourceDot = sourceDot;
        this.topbar = topbar;
        this.userAvatar = userAvatar;
    }

}
