package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text view that auto adjusts text size to fit within the view.
 * If the text size equals the minimum text size and still does not
 * fit, append with an ellipsis.
 */
public class AutoResizeTextView extends AppCompatTextView {

    /** Ellipsis string. */
    private static final String ELLIPSIS = "...";

    /** Minimum text size for this text view. */
    private static final float MIN_TEXT_SIZE = 2.0f;

    public interface OnTextResizeListener {
        void onTextResize(TextView textView, float oldSize, float newSize);
    }

    /**
     * Set when the size or the text changes. onLayout resizes only while this is set or when the
     * layout changed.
     */
    public boolean mNeedsResize = false;

    /**
     * The requested size in pixels, kept up to date by the setTextSize overrides. Every shrink
     * starts from this size.
     */
    public float mTextSize;
    public float mMinTextSize;
    public float mMaxTextSize;

    public float mSpacingMult;
    public float mSpacingAdd;

    public boolean mAddEllipsis;

    public OnTextResizeListener mTextResizeListener;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mNeedsResize = false;
        // 0 means no maximum until resetTextSize copies mTextSize into it.
        mMaxTextSize = 0.0f;
        mMinTextSize = MIN_TEXT_SIZE;
        mSpacingMult = 1.0f;
        mSpacingAdd = 0.0f;
        mAddEllipsis = true;
        mTextSize = getTextSize();
    }

    public boolean getAddEllipsis() {
        return mAddEllipsis;
    }

    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    public float getMinTextSize() {
        return mMinTextSize;
    }

    /**
     * This sets the paint's text size as a side effect, so the paint keeps the last size measured.
     */
    public final int getTextHeight(CharSequence source, TextPaint paint, int width,
                              float textSize) {
        paint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(source, paint, width, Layout.Alignment.ALIGN_NORMAL, mSpacingMult,
                mSpacingAdd, true);
        return layout.getHeight();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed || mNeedsResize) {
            // The limits leave out compound padding. A 200px wide view with 10px on each side
            // gives 180.
            int widthLimit = r - l - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = b - t - getCompoundPaddingBottom() - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            mNeedsResize = true;
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        // Any text change restores the requested size, so shrinking always starts again from full
        // size.
        mNeedsResize = true;
        resetTextSize();
    }

    public void resetTextSize() {
        if (mTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            mMaxTextSize = mTextSize;
        }
    }

    /**
     * Resize the text size to fit the given width and height
     */
    public void resizeText(int width, int height) {
        CharSequence text = getText();
        // Do not resize if the view does not have dimensions or there is no text
        // or if mTextSize has not been initialized
        if (text == null || text.length() == 0 || height <= 0 || width <= 0
                || mTextSize == 0) {
            return;
        }

        // Get the text view's paint object
        TextPaint textPaint = getPaint();

        // Store the current text size
        float oldTextSize = textPaint.getTextSize();

        // If there is a max text size set, use the lesser of that and the default text size
        float targetTextSize = mMaxTextSize > 0 ? Math.min(mTextSize, mMaxTextSize) : mTextSize;

        // Get the required text height
        int textHeight = getTextHeight(text, textPaint, width, targetTextSize);

        // Until we either fit within our text view or we had reached our min text size, incrementally try smaller sizes
        while ((textHeight > height) && targetTextSize > mMinTextSize) {
            // Shrinks by 2px per step and never goes below the minimum. From 9 with a minimum of
            // 2: 9, 7, 5, 3, 2.
            targetTextSize = Math.max(targetTextSize - 2, mMinTextSize);
            textHeight = getTextHeight(text, textPaint, width, targetTextSize);
        }

        // If we had reached our minimum text size and still don't fit, append with ellipsis
        if (mAddEllipsis && targetTextSize == mMinTextSize && textHeight > height) {
            // Draw using a StaticLayout
            StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, mSpacingMult,
                    mSpacingAdd, false);

            // Check that we have a least one line of rendered text
            if (layout.getLineCount() > 0) {
                // Since the line at the specific vertical position would be cut off,
                // we must trim up to the previous line
                int lastLine = layout.getLineForVertical(height) - 1;

                // If the text would not even fit on a single line, clear it
                if (lastLine < 0) {
                    setText("");
                }
                // Otherwise, trim to the previous line and add an ellipsis
                else {
                    int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = textPaint.measureText(ELLIPSIS);

                    // Trim characters off until we have enough room to draw the ellipsis
                    while (width < lineWidth + ellipseWidth) {
                        lineWidth = textPaint.measureText(text.subSequence(start, --end + 1).toString());
                    }

                    setText(text.subSequence(0, end) + ELLIPSIS);
                }
            }
        }

        // Force default line spacing and invalidate the layout as a side effect
        textPaint.setTextSize(targetTextSize);
        setLineSpacing(mSpacingAdd, mSpacingMult);

        // Notify the listener if registered
        if (mTextResizeListener != null) {
            mTextResizeListener.onTextResize(this, oldTextSize, targetTextSize);
        }

        // Reset the resize flag
        mNeedsResize = false;
    }

    public void setAddEllipsis(boolean enabled) {
        mAddEllipsis = enabled;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        mSpacingMult = mult;
        mSpacingAdd = add;
    }

    /**
     * Takes effect on the next layout pass. resetTextSize overwrites it on the next text change.
     */
    public void setMaxTextSize(float maxTextSize) {
        mMaxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    public void setOnResizeListener(OnTextResizeListener listener) {
        mTextResizeListener = listener;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        mTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mTextSize = getTextSize();
    }
}
