/*
 * Wraps a rich text editor page in an editing screen with a bar of formatting buttons. onCreate
 * loads the incoming HTML once the page reports it has loaded, and keeps each button's activated
 * state in step with the features the page reports. Button taps go through onArticleAction. The
 * link button asks the page first, the page calls back to open the link dialog, and the dialog
 * answers through onLinkEntered or onLinkCancel. Bold, italic and underline go through a popup
 * menu whose item ids are the features' ordinals.
 */
package com.weldatra.advodroid.submitcontent;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.eltalor.mricheditor.RichEditorView;
import com.eltalor.mricheditor.RichTextFeature;
import com.weldatra.advodroid.databinding.ArticleEditingViewModel;
import com.weldatra.advodroid.databinding.ViewArticleActionsBinding;
import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.geb.android.googleplay.R;

/**
 * Full-screen editor for an article body. It opens with the HTML in "extra_html" and gives the
 * edited HTML back under the same key when done is tapped.
 */
public class ActivityEditArticle extends AppCompatActivity implements UrlEntryDialogFragment.OnLinkEnteredListener {

    public ArticleEditingViewModel mViewBinder;
    public RichEditorView mArticle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_article_editing);
        mArticle = mViewBinder.article;
        // 36: actionHandler
        mViewBinder.articleActions.setVariable(36, this);

        String html = getIntent().getStringExtra("extra_html");
        mArticle.setHint(getString(R.string.submission_write_your_article));
        // The text is set from the page-loaded callback, so the HTML goes in only once the editor
        // page is ready for it.
        mArticle.setOnPageLoadedListener(() -> mArticle.setText(html));
        // Each report sets every button to exactly whether its feature is in the set, so a button
        // also turns off, for example, when the cursor leaves a quote.
        mArticle.setFeatureChangeListener(features -> {
            ViewArticleActionsBinding actions = mViewBinder.articleActions;
            actions.actionTextSize.setActivated(features.contains(RichTextFeature.TEXT_SIZE));
            actions.actionQuote.setActivated(features.contains(RichTextFeature.QUOTE));
            actions.actionListUnordered.setActivated(features.contains(RichTextFeature.LIST_UNORDERED));
            actions.actionLink.setActivated(features.contains(RichTextFeature.LINK));
        });
        // The page asks for the link dialog after prepareUrlDialog, with the selected link if any.
        mArticle.setOnLinkDialogListener((url, text, isEdit) ->
                UrlEntryDialogFragment.createInstance(new UrlLinkModel(text, url, isEdit), true)
                        .setOnLinkEnteredListener(this)
                        .show(getSupportFragmentManager(), UrlEntryDialogFragment.TAG));
    }

    /**
     * The binding calls this for every action button. The view is matched by identity against the
     * bound buttons, and a view that matches none of them does nothing.
     */
    public void onArticleAction(View view) {
        ViewArticleActionsBinding actions = mViewBinder.articleActions;
        if (view == actions.actionTextSize) {
            mArticle.setFeature(RichTextFeature.TEXT_SIZE);
        } else if (view == actions.actionQuote) {
            mArticle.setFeature(RichTextFeature.QUOTE);
        } else if (view == actions.actionListUnordered) {
            mArticle.setFeature(RichTextFeature.LIST_UNORDERED);
        } else if (view == actions.actionLink) {
            mArticle.prepareUrlDialog();
        } else if (view == actions.actionAdd) {
            showMoreFeatures(view);
        } else if (view == actions.actionDone) {
            // The result uses the same key the screen was opened with, so the caller reads the
            // edited HTML back from "extra_html".
            Intent result = new Intent();
            result.putExtra("extra_html", mArticle.getHtml());
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * The bar has no room for bold, italic and underline, so they are offered from the add button.
     */
    public final void showMoreFeatures(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        // Each item id is the feature's ordinal, and the click listener maps it back with
        // values()[id]; for example, ITALIC's item returns ITALIC. The order values 0, 1 and 2 fix
        // the menu order.
        popup.getMenu().add(0, RichTextFeature.BOLD.ordinal(), 0, R.string.article_bold);
        popup.getMenu().add(0, RichTextFeature.ITALIC.ordinal(), 1, R.string.article_italic);
        popup.getMenu().add(0, RichTextFeature.UNDERLINE.ordinal(), 2, R.string.article_underline);
        popup.setOnMenuItemClickListener(item -> {
            mArticle.setFeature(RichTextFeature.values()[item.getItemId()]);
            return true;
        });
        popup.show();
    }

    @Override
    public void onLinkEntered(UrlLinkModel urlLinkModel) {
        // The editing flag carries the isEdit the page passed when it asked for the dialog, so an
        // existing link is replaced rather than a second one inserted.
        if (urlLinkModel.editing) {
            mArticle.editLink(urlLinkModel.url, urlLinkModel.title);
        } else {
            mArticle.insertLink(urlLinkModel.url, urlLinkModel.title);
        }
    }

    @Override
    public void onLinkCancel() {
        mArticle.cancelLinkEdit();
    }
}
