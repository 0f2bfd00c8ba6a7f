/*
 * Holds references, passed in through the constructor, to six ImageButtons for article editing
 * actions and a divider view, plus an mActionHandler of type ActivityEditArticle. The view fields
 * are final and fixed at construction; the handler field is public and mutable, and it is null
 * until assigned.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

public abstract class ViewArticleActionsBinding extends ViewDataBinding {
  public final ImageButton actionAdd;

  public final ImageButton actionDone;

  public final ImageButton actionLink;

  public final ImageButton actionListUnordered;

  public final ImageButton actionQuote;

  public final ImageButton actionTextSize;

  public final View divider;

  /**
   * Stays null until assigned; nothing in this class sets it.
   */
  public ActivityEditArticle mActionHandler;

  public ViewArticleActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionAdd, ImageButton actionDone, ImageButton actionLink,
      ImageButton actionListUnordered, ImageButton actionQuote, ImageButton actionTextSize,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionDone = actionDone;
    this.actionLink = actionLink;
    this.actionListUnordered = actionListUnordered;
    this.actionQuote = actionQuote;
    this.actionTextSize = actionTextSize;
    this.divider = divider;
  }
}
