package com.weldatra.advodroid.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Cuts text longer than trimLinesCount lines and appends a clickable expand/collapse label, then
 * animates the height between the two forms. Content has to come through setReadMoreText, because
 * setText drops non-empty text outside edit mode.
 */
public class ReadMoreTextView extends AppCompatTextView {

    /*Chars to display when in collapsed state*/
    public String expandText;
    /*Chars to display when in expanded state*/
    public String collapseText;
    /*The original text*/
    public String text = "";
    /*A clickable span with custom click behaviour*/
    public ReadMoreClickableSpan clickableSpan = new ReadMoreClickableSpan();
    /*Buffer type passed to setText*/
    public BufferType bufferType;
    /*View's text before last measure*/
    public String prevText = "";
    /*Max number of lines to be displayed while in collapsed state*/
    public int trimLinesCount = 4;
    /*Layout used to measure the text*/
    public StaticLayout staticLayout;
    /*End index of the last line shown in collapsed state*/
    public int lineEndIndex = 0;
    /*View's height in collapsed state*/
    public int collapsedHeight = 0;
    /*View's height in expanded state*/
    public int expandedHeight = 0;
    /*Measured view's width*/
    public int measuredWidth = 0;
    /*The current state - collapsed/expanded*/
    public boolean isExpanded = false;
    /*Collapse / Expand animator*/
    public ValueAnimator animator;
    /*Flag indicating if an animation is in progress*/
    public boolean isAnimating = false;
    public OnReadMoreClickListener listener;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);
            //Get the number of lines to be displayed while in collapsed state
            trimLinesCount = arr.getInt(0, 4);
            arr.recycle();
        }
        expandText = getResources().getString(R.string.read_more);
        collapseText = getResources().getString(R.string.read_less);
        setMovementMethod(LinkMovementMethod.getInstance()); // makes the span clickable
        // Keeps LinkMovementMethod from tinting the label while it is pressed.
        setHighlightColor(Color.TRANSPARENT);
    }

    public final StaticLayout createStaticLayout(int availableWidth, CharSequence text) {
        float textSize = this.getTextSize();

        // A copy of the view's own paint, so font and letter spacing match the drawn text.
        TextPaint myTextPaint = new TextPaint(getPaint());
        myTextPaint.setTextSize(textSize);
        StaticLayout staticLayout;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder builder;
            builder = StaticLayout.Builder.obtain(text, 0, text.length(), myTextPaint, availableWidth)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding());
            staticLayout = builder.build();
        } else {
            // StaticLayout.Builder needs API 23, so older releases use the constructor.
            staticLayout = new StaticLayout(text, myTextPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        }
        return staticLayout;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Lines are broken against the content width, with padding excluded.
        int availableWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();

        if (!text.isEmpty() && (lineEndIndex == 0) && availableWidth>0) { // only measure if lineEndIndex is 0; meaning that the text has been changed after the last measure pass
            if(prevText != null && !StringUtils.equals(prevText, text)) { // only measure when the text changed
                staticLayout = createStaticLayout(availableWidth, text);
                int lineCount = staticLayout.getLineCount();
                if (lineCount > trimLinesCount) { //if the lines count is bigger than the trim count provided
                    measuredWidth = availableWidth;
                    // This is the character offset just past the last kept line. With
                    // trimLinesCount 4, that is the end of line index 3.
                    lineEndIndex = staticLayout.getLineEnd(trimLinesCount - 1);
                    refreshTextState(); // switch to the collapsed text state
                    calculateHeights();
                    // Differences of up to 20 px are tolerated, so small mismatches do not change
                    // the layout params and start another layout pass.
                    if (Math.abs(getMeasuredHeight() - collapsedHeight) > 20) {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        layoutParams.height = collapsedHeight;
                        setLayoutParams(layoutParams);
                    }
                }
            }
        }
        // Recorded on every pass with a width, so unchanged text is measured only once. reset()
        // clears it together with lineEndIndex.
        if (availableWidth > 0) prevText = text;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        staticLayout = null;
    }

    public final void calculateHeights() {
        // Both heights use measuredWidth plus vertical padding. They are the endpoints of the
        // click animation.
        staticLayout = createStaticLayout(measuredWidth, getTextForState(true));
        expandedHeight = staticLayout.getHeight() + getPaddingBottom() + getPaddingTop();
        staticLayout = createStaticLayout(measuredWidth, getTextForState(false));
        collapsedHeight = staticLayout.getHeight() + getPaddingBottom() + getPaddingTop();
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public final void refreshTextState() { // text can be empty
        if (!text.isEmpty() && (lineEndIndex != 0)) { // setting text is only valid if the text has been measured (lineEndIndex != 0)
            super.setText(getTextForState(isExpanded), BufferType.SPANNABLE); //just replace text
            // Posted so the request is not issued while onMeasure is still running.
            post(this::requestLayout);  // re-layout after the text change
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Remembered so setReadMoreText shows its text with the same buffer type.
        bufferType = type;
        if (text != null && (text.length() == 0)) { // empty text is passed through
            super.setText(text, type);
        }

        if (isInEditMode()) { // only show the setText visual in edit mode
            super.setText(text, type);
        }
        // Do nothing if the text is gonna be set from setReadMoreText()
    }

    public final SpannableStringBuilder getTextForState(boolean isExpanded) {
        SpannableStringBuilder ssb;
        String state;
        if (isExpanded) {
            state = collapseText;
            // The expanded form always ends with "... " and the collapse label.
            ssb = new SpannableStringBuilder().append(text)
                    .append("... ").append(state);
        } else {
            state = expandText;
            // Reserves room for "... " (4 chars), the label and one extra char. For example,
            // lineEndIndex 120 and a 9-char label keep 106 chars, so the result is 119 chars.
            int textLen = lineEndIndex - (4 + state.length() + 1);
            if (textLen <= 0) { // no room for the trimmed text, show it unchanged
                return new SpannableStringBuilder(text);
            } else {
                ssb = new SpannableStringBuilder().append(text, 0, textLen)
                        .append("... ")
                        .append(state);
            }
        }
        ssb.setSpan(clickableSpan, ssb.length() - state.length(),
                ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // make only the "expand" or "collapse" text clickable
        return ssb;
    }

    public void reset() {
        // Clears the measurement state so the next onMeasure measures again, even for the same
        // text. This needs layout params to be set.
        text = "";
        prevText = "";
        lineEndIndex = 0;
        isExpanded = false;
        if (animator != null) {
            // cancel() also fires onAnimationEnd, which clears isAnimating.
            animator.cancel();
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);
    }

    public void setReadMoreText(String text) {
        if (text == null) {
            return;
        }
        // lineEndIndex is left as is here. New text set after a collapse is only measured again
        // once reset() has run.
        this.text = text;
        // Shows the full text until the next measure pass collapses it.
        super.setText(this.text, bufferType);
        requestLayout();
    }

    public void setOnReadMoreClickListener(OnReadMoreClickListener listener) {
        this.listener = listener;
    }

    /*Clickable span with custom color and click behaviour*/
    private class ReadMoreClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            //Toggle the expand/collapse state
            isExpanded = !isExpanded;
            //Apply the corresponding text data
            refreshTextState();

            if (listener != null) {
                listener.onReadMoreClicked(isExpanded); // invoke event
            }
            animate(isExpanded); // animate height change
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super drops the default link styling, so only the color
            // is applied.
            ds.setColor(Color.BLUE);
        }

        public final void animate(boolean expanded) {
            isAnimating = true;

            if (animator != null) {
                animator.cancel();
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
            }

            int fromHeight = expanded ? collapsedHeight : expandedHeight; // expand or collapse text
            int toHeight = expanded ? expandedHeight : collapsedHeight;

            animator = ValueAnimator.ofInt(fromHeight, toHeight);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }
            });
            animator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // The height is set on every frame, which requests a layout each time.
                layoutParams.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
            }); // make height update behaviour
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(200);
            animator.start();
        }
    }

    public interface OnReadMoreClickListener {
        void onReadMoreClicked(boolean isExpanded);
    }

}
