/*
 * Declares the shared state of the square article card binding: references to its views and to
 * three included layout bindings, plus the variable fields that a concrete subclass fills and
 * reads while binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleCardSquareViewModel extends ViewDataBinding {

    public final ArticleAttributionSectionBinding attribution;
    public final AspectRatioImageView background;
    public final ScActionLayoutBinding bottomactionbar;
    public final ArticleBubbleTextSectionBinding bubbletextlayout;
    public final FrameLayout cardBase;
    public final LinearLayout cardText;
    public final ProgressBar loading;
    // variables
    public ScBottomActionBar mBottomBarData;
    public ArticleCardSquareModel mData;
    public SCActionClickHandler mBottomBarButtonHandler;
    public int mPosition;
    public BaseArticleCardClickHandler mButtonHandler;

    /**
     * Stores each view reference. The three included bindings are also passed to
     * setContainedBinding so they are linked to this binding, while background, cardBase, cardText
     * and loading stay plain views.
     */
    public ArticleCardSquareViewModel(Object bindingComponent, View root, int localFieldCount
        , com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding attribution
        , com.weldatra.advodroid.customviews.AspectRatioImageView background
        , com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar
        , com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding bubbletextlayout
        , android.widget.FrameLayout cardBase
        , android.widget.LinearLayout cardText
        , android.widget.ProgressBar loading
        ) {
        // localFieldCount sizes the base class's table of observed local slots.
        super(bindingComponent, root, localFieldCount);
        this.attribution = attribution;
        setContainedBinding(this.attribution);
        this.background = background;
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.bubbletextlayout = bubbletextlayout;
        setContainedBinding(this.bubbletextlayout);
        this.cardBase = cardBase;
        this.cardText = cardText;
        this.loading = loading;
    }
}
