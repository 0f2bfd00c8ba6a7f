/*
 * Abstract base for the video card binding, holding the views that a subclass pulls out of its
 * mapped bindings array and the variables it reads while binding. Three of the fields are nested
 * bindings for included layouts (attribution, bottom action bar and text section). They are
 * registered with setContainedBinding so that they are tied to this binding, while the plain views
 * are simply stored.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class VideoCardViewModel extends ViewDataBinding {
  public final ArticleAttributionSectionBinding attribution;

  public final ImageView background;

  public final ScActionLayoutBinding bottomactionbar;

  public final LinearLayout cardText;

  public final ArticleTextSectionBinding cardtextsection;

  public final ImageView imageoverlay;

  public final ProgressBar loading;

  public final ImageView play;

  public final TextView textView;

  /**
   * Holds the card position that is passed to the click handler; it is 0 until a position is set.
   */
  public int mPosition;

  public BaseArticleCardClickHandler mButtonHandler;

  public ScBottomActionBar mBottomBarData;

  public VideoCardModel mData;

  public SCActionClickHandler mBottomBarButtonHandler;

  public VideoCardViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ArticleAttributionSectionBinding attribution, ImageView background,
      ScActionLayoutBinding bottomactionbar, LinearLayout cardText,
      ArticleTextSectionBinding cardtextsection, ImageView imageoverlay, ProgressBar loading,
      ImageView play, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attribution = attribution;
    // Only the three nested bindings are registered as contained bindings; background, overlay,
    // loading, play and text are plain views.
    setContainedBinding(this.attribution);
    this.background = background;
    this.bottomactionbar = bottomactionbar;
    setContainedBinding(this.bottomactionbar);
    this.cardText = cardText;
    this.cardtextsection = cardtextsection;
    setContainedBinding(this.cardtextsection);
    this.imageoverlay = imageoverlay;
    this.loading = loading;
    this.play = play;
    this.textView = textView;
  }
}
