/*
 * Holds typed references to the views of an article card section, from the bubble container down
 * to the avatar and status icons, plus the button-handler and ArticleCardModel variables that
 * drive them. The constructor stores each view once the base binding is built.
 * ArticleBubbleTextSectionBindingImpl implements both abstract setters, which record the value and
 * schedule a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleBubbleTextSectionBinding extends ViewDataBinding {
    public final TextView articleSource;
    public final LinearLayout bubbletext;
    public final TextView feedTime;
    public final ImageView lockedContent;
    /**
     * Receives profile clicks from the avatar in the implementation; while null, those clicks are
     * ignored.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    public ArticleCardModel mData;
    public final ImageView sourceDot;
    public final ImageView userAvatar;

    public abstract void setButtonHandler(BaseArticleCardClickHandler baseArticleCardClickHandler);

    public abstract void setData(ArticleCardModel articleCardModel);

    public ArticleBubbleTextSectionBinding(Object bindingComponent, View view, int localFieldCount, TextView articleSource, LinearLayout bubbletext, TextView feedTime, ImageView lockedContent, ImageView sourceDot, ImageView userAvatar) {
        super(bindingComponent, view, localFieldCount);
        this.articleSource = articleSource;
        this.bubbletext = bubbletext;
        this.feedTime = feedTime;
        this.lockedContent = lockedContent;
        this.sourceDot = sourceDot;
        this.userAvatar = userAvatar;
    }
}
