/*
 * Abstract base binding for an article card: it holds the card's views, four included section
 * bindings and five bound variables as public fields. Its constructor stores each view and
 * registers the included bindings as contained bindings of this one, so they are tied to this
 * binding as their container.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleCardViewModel extends ViewDataBinding {

  // views
  public final com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding attribution;
  public final com.weldatra.advodroid.customviews.AspectRatioImageView background;
  public final com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar;
  public final com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding bubbletextlayout;
  public final com.weldatra.advodroid.databinding.ArticleTextSectionBinding cardtextsection;
  public final android.widget.FrameLayout cardBase;
  public final android.widget.LinearLayout cardText;
  public final android.widget.ProgressBar loading;
  // variables
  public int mPosition;
  /**
   * These variable fields are plain storage. Assigning one directly marks nothing dirty, so the
   * views change only after a rebind is requested.
   */
  public BaseArticleCardClickHandler mButtonHandler;
  public ScBottomActionBar mBottomBarData;
  public ArticleCardModel mData;
  public SCActionClickHandler mBottomBarButtonHandler;

  public ArticleCardViewModel(Object bindingComponent, View root, int localFieldCount
      , com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding attribution
      , com.weldatra.advodroid.customviews.AspectRatioImageView background
      , com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar
      , com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding bubbletextlayout
      , android.widget.FrameLayout cardBase
      , android.widget.LinearLayout cardText
      , com.weldatra.advodroid.databinding.ArticleTextSectionBinding cardtextsection
      , android.widget.ProgressBar loading
      ) {
    // localFieldCount sets how many observed-field slots the base ViewDataBinding keeps.
    super(bindingComponent, root, localFieldCount);
    this.attribution = attribution;
    // setContainedBinding is called for each of the four included bindings, never for the plain
    // views.
    setContainedBinding(this.attribution);
    this.background = background;
    this.bottomactionbar = bottomactionbar;
    setContainedBinding(this.bottomactionbar);
    this.bubbletextlayout = bubbletextlayout;
    setContainedBinding(this.bubbletextlayout);
    this.cardBase = cardBase;
    this.cardText = cardText;
    // cardtextsection comes after cardText in the parameter list, so callers must follow that
    // order, not the order the fields are declared in.
    this.cardtextsection = cardtextsection;
    setContainedBinding(this.cardtextsection);
    this.loading = loading;
  }
}
