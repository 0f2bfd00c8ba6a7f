/*
 * Form view for submitting content. Every constructor calls init, which inflates the
 * view_submission layout through data binding and, after the first layout, stretches the rich-text
 * article editor to the bottom of the screen. setLoadingState switches between a shimmer
 * placeholder and the data container, cross-fading when loading ends. Static helpers load a
 * preview image with a spinner and build the note color palette, which writes the chosen color
 * back into the SubmitContentViewModel. All other members work through dataBinding, which init
 * sets before any of them can run.
 */
package com.weldatra.advodroid.submitcontent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.eltalor.mricheditor.RichEditorView;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModel;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.submitcontent.adapter.NoteColorPaletteAdapter;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubmissionMediaView extends FrameLayout {
    public SubmissionMediaViewModel dataBinding;
    /**
     * Holds the cross-fade started by the last switch out of loading, so a new setLoadingState
     * call can cancel it; null until then.
     */
    public AnimatorSet animatorSet;

    public SubmissionMediaView(Context context) {
        super(context);
        init(context);
    }

    public SubmissionMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubmissionMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setClickHandler(SubmissionHandler clickHandler) {
        dataBinding.setClickHandler(clickHandler);
    }

    public static void loadPreview(final ImageView preview, final ProgressBar loading, String imageUrl, int placeholderColor) {
        // A blank URL loads nothing; a placeholderColor of -1 leaves the image as it is, and any
        // other value is set as an image resource id. In that case the spinner is never shown.
        if (StringUtils.isBlank(imageUrl)) {
            if (placeholderColor != -1) {
                preview.setImageResource(placeholderColor);
            }
            return;
        }

        loading.setVisibility(View.VISIBLE);

        // A transparent placeholder is used; the spinner becomes INVISIBLE rather than GONE when
        // onResult fires, so the layout does not shift.
        GlideLoader.load(preview.getContext(), imageUrl, android.R.color.transparent, preview,
                new BaseRequestListener<Drawable>() {
                    @Override
                    public void onResult() {
                        loading.setVisibility(View.INVISIBLE);
                    }
                });
    }


    public static void setupColorPalette(RecyclerView noteColorPaletteView, SubmitContentViewModel model) {
        // Only note submissions get a palette; a null model or any other type leaves the
        // RecyclerView untouched.
        if (model == null || model.getContentType() != SubmitContentType.NOTE) {
            return;
        }

        // An existing adapter means the palette is already built; returning here also keeps repeat
        // calls from adding a second padding decoration.
        if (noteColorPaletteView.getAdapter() != null) {
            return;
        }

        List<String> colors = StateManager.getNoteCardColors();
        if (colors.isEmpty()) {
            return;
        }

        boolean scroll = false;

        // scroll when the colors at their fixed size don't fit the screen width
        LinearLayoutManager layoutManager = new LinearLayoutManager(noteColorPaletteView.getContext(), RecyclerView.HORIZONTAL, false);
        // Spare width is screen width minus one fixed-size item per color. For example, a 1080 px
        // screen with 120 px items leaves 120 px for 8 colors (no scroll) and -120 px for 10
        // colors (scroll).
        float availableWidth =
                UIUtil.getScreenWidthInPixels(noteColorPaletteView.getContext()) -
                noteColorPaletteView.getContext().getResources().getDimensionPixelSize(R.dimen.color_palette_item_size) * colors.size();

        if (availableWidth < 0) {
            scroll = true;
        }

        // if everything fits on the screen we pad the first item
        if (!scroll) {
            noteColorPaletteView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // Views not bound to an adapter position report NO_POSITION and get no offset.
                    // Only item 0 gets left padding, and the others keep the zero offsets set by
                    // super.
                    int itemPosition = parent.getChildAdapterPosition(view);

                    int paddingPx = parent.getContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
                    if (itemPosition == RecyclerView.NO_POSITION) {
                        return;
                    } else if (itemPosition == 0) {
                        outRect.set(paddingPx, 0, 0 , 0);
                    }
                }
            });
        }
        noteColorPaletteView.setLayoutManager(layoutManager);
        // The adapter starts from the model's current mSelectedColor; each tap writes the new
        // color back into that same model and logs an analytics event.
        noteColorPaletteView.setAdapter(new NoteColorPaletteAdapter(colors, model.mSelectedColor, scroll, selectedColor -> {
            if (model != null) {
                model.mSelectedColor = selectedColor;

                BehaviorAnalytics.trackEvent("ADV:Submit:AddNote:Color:tap");
            }
        }));
    }

    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.view_submission, this, true);
        dataBinding.article.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the height change below, which
                        // causes another layout pass, does not run it again.
                        dataBinding.article.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int[] location = new int[2];
                        dataBinding.article.getLocationOnScreen(location);
                        // The height is screen height minus the editor's top on screen. For
                        // example, a 1920 px screen with the editor at y=600 gives 1320 px,
                        // reaching the screen bottom.
                        int maxHeight = (int)(UIUtil.getScreenHeightInPixels(getContext()) - location[1]);
                        ViewGroup.LayoutParams params = dataBinding.article.getLayoutParams();
                        params.height = maxHeight;
                        dataBinding.article.setLayoutParams(params);
                        dataBinding.article.requestLayout();
                    }
                });
    }

    public void setLoadingState(boolean loading) {
        // Cancelling makes Android call onAnimationEnd, so the previous fade's final visibilities
        // are applied before the new state below overrides them.
        if(animatorSet!= null && animatorSet.isRunning())
            animatorSet.cancel();

        final View toShow = loading ? dataBinding.shimmerLayout : dataBinding.dataContainer;
        final View toHide = loading ? dataBinding.dataContainer : dataBinding.shimmerLayout;

        if (loading) {
            toShow.setVisibility(View.VISIBLE);
            toHide.setVisibility(View.GONE);
        } else {
            // Leaving loading makes both views visible, then fades toShow from 0 to 1 while toHide
            // fades from 1 to 0.
            toShow.setVisibility(View.VISIBLE);
            toHide.setVisibility(View.VISIBLE);

            ObjectAnimator loadingAnimation = ObjectAnimator.ofPropertyValuesHolder(toShow,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
            ObjectAnimator dataAnimation = ObjectAnimator.ofPropertyValuesHolder(toHide,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));

            animatorSet = new AnimatorSet();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // At the end the hidden view leaves the layout and both alphas return to 1, so
                    // a later instant switch shows fully opaque views.
                    toHide.setAlpha(1f);
                    toHide.setVisibility(View.GONE);
                    toShow.setVisibility(View.VISIBLE);
                    toShow.setAlpha(1f);

                }
            });
            animatorSet.playTogether(loadingAnimation, dataAnimation);
            animatorSet.start();
        }
    }

    public void setModel(SubmitContentViewModel model) {
        this.dataBinding.setData(model);
    }

    public void handleKeyboardChanged(boolean isOpen) {
        // Only a closing keyboard acts: focus leaves the title and description, moves to the
        // preview, and the scroll view returns to the top.
        if (!isOpen) {
            dataBinding.contentDescription.clearFocus();
            dataBinding.contentTitle.clearFocus();

            dataBinding.preview.requestFocus();
            dataBinding.scrollView.smoothScrollTo(0,0);
        }
    }

    public String getSelectedColor() {
        String selectedColor = null;
        // Returns null when no palette adapter was set, as for non-note content or when no note
        // colors exist.
        if (dataBinding.notesColorPalette.getAdapter() != null) {
            selectedColor = ((NoteColorPaletteAdapter) dataBinding.notesColorPalette.getAdapter()).getSelectedColor();
        }
        return selectedColor;
    }

    public EditText getTitle() {
        return dataBinding.contentTitle;
    }

    public EditText getDescription() {
        return dataBinding.contentDescription;
    }

    public RichEditorView getRichTextView() {
        return dataBinding.article;
    }

    public void hideActionButton() {
        // Hides the change-content button and clears the binding's click handler, so bound clicks
        // no longer reach a SubmissionHandler.
        if(dataBinding != null) {
            dataBinding.changeContent.setVisibility(GONE);
            dataBinding.setClickHandler(null);
        }
    }
}
