/*
 * Declares the binding for a portrait article card. It holds typed references to the card's views,
 * two nested bindings for the attribution section and the bottom action bar, and variable fields
 * for the card model, its position, the bottom-bar data and two click handlers. The constructor
 * stores each view as passed in. It hands each nested binding to setContainedBinding as soon as it
 * is assigned, which ties it to this binding as its container before anything else can use it.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleCardPortraitViewModelV2 extends ViewDataBinding {
    /**
     * The nested binding keeps its own mData and dirty flags, separate from this binding's mData,
     * and that field is typed ArticleCardModel rather than ArticleCardPortraitModel.
     */
    public final ArticleAttributionSectionBinding attribution;
    public final TextView articleSource;
    public final TextView articleTitle;
    public final ImageView background;
    /**
     * A second nested binding, registered with setContainedBinding in the same way as the
     * attribution section.
     */
    public final ScActionLayoutBinding bottomactionbar;
    public final FrameLayout cardBase;
    public final RelativeLayout cardtext;
    public final ReadMoreTextView descriptionText;
    public final TextView feedTime;
    public SCActionClickHandler mBottomBarButtonHandler;
    public ScBottomActionBar mBottomBarData;
    public BaseArticleCardClickHandler mButtonHandler;
    public ArticleCardPortraitModel mData;
    /**
     * As a primitive int, the position reads 0 until it is assigned.
     */
    public int mPosition;
    public final ProgressBar loading;
    public final ImageView lockedContent;
    public final ImageView sourceDot;
    public final LinearLayout sourceInfo;

    public ArticleCardPortraitViewModelV2(Object bindingComponent, View view, int localFieldCount, TextView articleSource, TextView articleTitle, ArticleAttributionSectionBinding attribution, ImageView background, ScActionLayoutBinding bottomactionbar, FrameLayout cardBase, RelativeLayout cardtext, ReadMoreTextView descriptionText, TextView feedTime, ProgressBar loading, ImageView lockedContent, ImageView sourceDot, LinearLayout sourceInfo) {
        super(bindingComponent, view, localFieldCount);
        this.articleSource = articleSource;
        this.articleTitle = articleTitle;
        this.attribution = attribution;
        setContainedBinding(this.attribution);
        this.background = background;
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.cardBase = cardBase;
        this.cardtext = cardtext;
        this.descriptionText = descriptionText;
        this.feedTime = feedTime;
        this.loading = loading;
        this.lockedContent = lockedContent;
        this.sourceDot = sourceDot;
        this.sourceInfo = sourceInfo;
    }
}
