/*
 * Exposes the attribution TextView of an article card layout and the ArticleCardModel variable
 * bound to it. The constructor stores the view once the base binding is built, and
 * ArticleAttributionSectionBindingImpl implements setData.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;

public abstract class ArticleAttributionSectionBinding extends ViewDataBinding {
    public final TextView attribution;
    public ArticleCardModel mData;

    public ArticleAttributionSectionBinding(Object bindingComponent, View view, int localFieldCount, TextView attribution) {
        super(bindingComponent, view, localFieldCount);
        this.attribution = attribution;
    }

    public abstract void setData(ArticleCardModel articleCardModel);
}
