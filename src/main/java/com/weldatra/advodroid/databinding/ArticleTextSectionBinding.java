/*
 * Declares the views of an article text section: source, title, card section, expandable
 * description, time, and the lock and dot icons, plus slots for a model and a click handler. The
 * views are fixed once in the constructor; storing and applying the model and handler is left to
 * subclasses through setData and setButtonHandler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleTextSectionBinding extends ViewDataBinding {
    public final TextView articleSource;
    public final TextView articleTitle;
    public final LinearLayout cardsection;
    public final ReadMoreTextView descriptionText;
    public final TextView feedTime;
    public final ImageView lockedContent;
    public final ImageView sourceDot;
    public ArticleCardModel mData;
    public BaseArticleCardClickHandler mButtonHandler;

    /**
     * _localFieldCount tells the base binding how many observed fields the concrete subclass will
     * register.
     */
    public ArticleTextSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView articleSource
        , TextView articleTitle
        , LinearLayout cardsection
        , ReadMoreTextView descriptionText
        , TextView feedTime
        , ImageView lockedContent
        , ImageView sourceDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleSource = articleSource;
        this.articleTitle = articleTitle;
        this.cardsection = cardsection;
        this.descriptionText = descriptionText;
        this.feedTime = feedTime;
        this.lockedContent = lockedContent;
        this.sourceDot = sourceDot;
    }
    public abstract void setData(ArticleCardModel Data);
    public abstract void setButtonHandler(BaseArticleCardClickHandler ButtonHandler);
}
