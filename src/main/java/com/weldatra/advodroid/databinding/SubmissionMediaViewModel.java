/*
 * Declares the typed holder for the content-submission form layout. The constructor receives each
 * view already found and cast by the implementing class and stores it in a final field of the same
 * name. The two abstract setters are how callers hand in the form model and the click handler.
 * mData and mClickHandler keep those values for the implementation's binding pass and click
 * callback.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltalor.mricheditor.RichEditorView;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;

/**
 * Subclasses must pass the views in the constructor's parameter order, because each argument is
 * stored in the field with the matching name.
 */
public abstract class SubmissionMediaViewModel extends ViewDataBinding {

    /**
     * Form model read on each binding pass; edits in the title and description fields are written
     * back into it, and while it is null those edits are dropped.
     */
    public SubmitContentViewModel mData;
    /**
     * Called when the preview container is clicked; while it is null, clicks do nothing.
     */
    public SubmissionHandler mClickHandler;

    /**
     * _localFieldCount tells the base binding how many observable fields to track; the
     * implementation passes 0.
     */
    public SubmissionMediaViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , RichEditorView article, AppCompatTextView changeContent, EditText contentDescription
        , EditText contentTitle, LinearLayout dataContainer, TextView info
        , RecyclerView notesColorPalette, View paletteDivider, ImageView preview
        , ConstraintLayout previewContainer, ProgressBar progress, ScrollView scrollView
        , View shimmerDesc, View shimmerDesc1, View shimmerDesc2
        , View shimmerImage, ShimmerFrameLayout shimmerLayout, View shimmerText1
        , View shimmerText2, View shimmerText3, View shimmerTitle
        , View shimmerTitle1, TextView text) {
            // The view fields are final, so these assignments after super are the only place they
            // are set.
            super(_bindingComponent, _root, _localFieldCount);
                this.article = article;
                this.changeContent = changeContent;
                this.contentDescription = contentDescription;
                this.contentTitle = contentTitle;
                this.dataContainer = dataContainer;
                this.info = info;
                this.notesColorPalette = notesColorPalette;
                this.paletteDivider = paletteDivider;
                this.preview = preview;
                this.previewContainer = previewContainer;
                this.progress = progress;
                this.scrollView = scrollView;
                this.shimmerDesc = shimmerDesc;
                this.shimmerDesc1 = shimmerDesc1;
                this.shimmerDesc2 = shimmerDesc2;
                this.shimmerImage = shimmerImage;
                this.shimmerLayout = shimmerLayout;
                this.shimmerText1 = shimmerText1;
                this.shimmerText2 = shimmerText2;
                this.shimmerText3 = shimmerText3;
                this.shimmerTitle = shimmerTitle;
                this.shimmerTitle1 = shimmerTitle1;
                this.text = text;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind that refreshes every
     * data-driven view.
     */
    public abstract void setData(SubmitContentViewModel Data);

    /**
     * Implementations store the handler; it is read at click time rather than during binding.
     */
    public abstract void setClickHandler(SubmissionHandler ClickHandler);

    /**
     * Rich text editor that is shown only while the model reports the article field as visible.
     */
    public final RichEditorView article;
    public final AppCompatTextView changeContent;
    public final EditText contentDescription;
    public final EditText contentTitle;
    public final LinearLayout dataContainer;
    public final TextView info;
    /**
     * Color palette list that is visible only for NOTE content, together with paletteDivider.
     */
    public final RecyclerView notesColorPalette;
    public final View paletteDivider;
    public final ImageView preview;
    /**
     * Preview area that is hidden unless the model reports the preview as visible; clicking it
     * triggers the action handler.
     */
    public final ConstraintLayout previewContainer;
    public final ProgressBar progress;
    public final ScrollView scrollView;
    public final View shimmerDesc;
    public final View shimmerDesc1;
    public final View shimmerDesc2;
    public final View shimmerImage;
    /**
     * Shimmer container; it and the shimmer placeholder views below carry no data bindings.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final View shimmerText1;
    public final View shimmerText2;
    public final View shimmerText3;
    public final View shimmerTitle;
    public final View shimmerTitle1;
    public final TextView text;
}
