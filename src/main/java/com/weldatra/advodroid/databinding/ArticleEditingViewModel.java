/*
 * Abstract binding base for the article editing layout. It holds the rich editor view and the
 * included actions binding, and registers that binding as contained by this one.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public abstract class ArticleEditingViewModel extends android.databinding.ViewDataBinding {

    // views
    public final com.eltalor.mricheditor.RichEditorView article;
    public final com.weldatra.advodroid.databinding.ViewArticleActionsBinding articleActions;

    public ArticleEditingViewModel(Object bindingComponent, View root, int localFieldCount
        , com.eltalor.mricheditor.RichEditorView article
        , com.weldatra.advodroid.databinding.ViewArticleActionsBinding articleActions
        ) {
        super(bindingComponent, root, localFieldCount);
        this.article = article;
        this.articleActions = articleActions;
        setContainedBinding(this.articleActions);
    }

}
