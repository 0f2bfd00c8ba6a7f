/*
 * Binding implementation for the article editing layout. It maps three slots: the root constraint
 * layout, the included actions binding and the rich editor. It declares no variables, so it only
 * tracks the actions binding with dirty bits and flushes it on executeBindings.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class ArticleEditingViewModelImpl extends ArticleEditingViewModel {

    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the actions layout into slot 1. The editor is found by id
        // into slot 2, matching the casts in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_article_actions"},
            new int[] {1},
            new int[] {R.layout.view_article_actions});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.article, 2);
    }
    // views
    public final android.support.constraint.ConstraintLayout mboundView0;
    // OBJECT DIRTY FLAGS
    public long mDirtyFlags = -1L;
    public ArticleEditingViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ArticleEditingViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included actions binding, handled in onFieldChange case 0.
        super(bindingComponent, root, 1
            , (com.eltalor.mricheditor.RichEditorView) bindings[2]
            , (com.weldatra.advodroid.databinding.ViewArticleActionsBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, and onChangeArticleActions sets 0x1. executeBindings
                // reads neither bit beyond clearing the mask.
                mDirtyFlags = 0x2L;
        }
        articleActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (articleActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticleActions((com.weldatra.advodroid.databinding.ViewArticleActionsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeArticleActions(com.weldatra.advodroid.databinding.ViewArticleActionsBinding ArticleActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clears the mask under the lock. The only work left is flushing the included actions
        // binding.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(articleActions);
    }
}
