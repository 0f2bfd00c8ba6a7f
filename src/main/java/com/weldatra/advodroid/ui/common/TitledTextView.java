/*
 * Builds a vertical LinearLayout holding a title TextView above a body TextView, and styles both
 * from the TitledTextView XML attributes in the constructor. Text goes through setTitleText and
 * setBodyText. Both share applySpacing, so the per-view letter spacing read from the attributes is
 * applied before the text is set. The colour setters map 0 to dark grey, and the background
 * override tints an existing background drawable instead of replacing it.
 */
package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.geb.android.googleplay.R;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

/**
 * Reusable view for use with text views that have title and body content
 *
 */

public class TitledTextView extends LinearLayout {

    public TextView title;
    public TextView body;
    /**
     * Letter spacing for the title, with 0 meaning none; the constructor reads it before any title
     * text is applied.
     */
    public float letterSpacingTitle;
    public float letterSpacingBody;

    /**
     * Creates title and body through the AttributeSet constructor, with no attributes set.
     */
    public TitledTextView(Context context) {
        this(context, null);
    }

    public TitledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        body = new TextView(context);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TitledTextView,
                0, 0);
        int titleMarginBottom;
        int titleMarginLeft;
        int titleMarginRight;
        int titleMarginTop;
        int titleColor;
        String titleFontFamily;
        String titleText;
        int titleTextSize;
        int bodyColor;
        String bodyFontFamily;
        String bodyText;
        int bodyTextSize;
        int bodyMarginBottom;
        int bodyMarginLeft;
        int bodyMarginRight;
        int bodyMarginTop;
        // The allCaps attribute sets both views, but the title is forced to all caps further down,
        // so in effect the attribute only changes the body.
        boolean allCaps;
        // Indices into R.styleable.TitledTextView
        try {
            allCaps = typedArray.getBoolean(19, false);
            title.setAllCaps(allCaps);
            body.setAllCaps(allCaps);

            int backgroundColor = typedArray.getColor(0, 0);

            // Fall back to transparent when no background color is set.
            if (backgroundColor == 0) {
                backgroundColor = context.getResources().getColor(android.R.color.transparent);
            }
            // Goes through the overridden setBackgroundColor, which only tints a background
            // drawable that is already present; with no background set, this call changes nothing.
            setBackgroundColor(backgroundColor);

            letterSpacingTitle = typedArray.getFloat(10,0);
            letterSpacingBody = typedArray.getFloat(9,0);

            titleColor = typedArray.getColor(11, 0);
            titleTextSize = typedArray.getDimensionPixelSize(13, 0);
            titleFontFamily = typedArray.getString(12);
            titleText = typedArray.getString(18);

            // An unset colour reads as 0 and becomes dark grey; a colour attribute that resolves
            // to 0 (fully transparent black) is replaced by dark grey as well.
            title.setTextColor(titleColor == 0 ? Color.DKGRAY : titleColor);
            // Only a positive size is applied, so a missing attribute keeps the TextView's default
            // size.
            if (titleTextSize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            if (titleFontFamily != null) {
                // Builds the typeface from the family name in normal style.
                title.setTypeface(Typeface.create(titleFontFamily, Typeface.NORMAL));
            }
            // The letter spacing fields are read above, so text set from attributes gets the
            // configured letter spacing.
            setTitleText(titleText);

            bodyColor = typedArray.getColor(1, 0);
            bodyTextSize = typedArray.getDimensionPixelSize(3, 0);
            bodyFontFamily = typedArray.getString(2);
            bodyText = typedArray.getString(8);

            body.setTextColor(bodyColor == 0 ? Color.DKGRAY : bodyColor);
            if (bodyTextSize > 0) {
                body.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);
            }
            if (bodyFontFamily != null) {
                body.setTypeface(Typeface.create(bodyFontFamily, Typeface.NORMAL));
            }
            // Blank body text is skipped by applySpacing, so the body stays empty when the
            // attribute is missing.
            setBodyText(bodyText);

            // The title is always shown in all caps.
            title.setAllCaps(true);



            bodyMarginTop = typedArray.getDimensionPixelSize(7, 0);
            bodyMarginBottom = typedArray.getDimensionPixelSize(4, 0);
            bodyMarginLeft = typedArray.getDimensionPixelSize(6, 0);
            bodyMarginRight = typedArray.getDimensionPixelSize(5, 0);
            LayoutParams bodyLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // setMargins takes left, top, right and bottom, so the values are passed in a
            // different order from the one in which they are read.
            bodyLP.setMargins(bodyMarginLeft, bodyMarginTop, bodyMarginRight, bodyMarginBottom);
            body.setLayoutParams(bodyLP);


            titleMarginTop = typedArray.getDimensionPixelSize(17, 0);
            titleMarginBottom = typedArray.getDimensionPixelSize(14, 0);
            titleMarginLeft = typedArray.getDimensionPixelSize(16, 0);
            titleMarginRight = typedArray.getDimensionPixelSize(15, 0);
            LayoutParams titleLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleLP.setMargins(titleMarginLeft, titleMarginTop, titleMarginRight, titleMarginBottom);
            title.setLayoutParams(titleLP);
        } finally {
            typedArray.recycle();
        }

        // The title is added first, so the vertical layout places it above the body.
        addView(title);
        addView(body);
    }

    public final void applySpacing(TextView textView, String text, float spacing){
        // Null or blank text returns before touching the view, so the previous text and spacing
        // remain; a view cannot be cleared through this path.
        if(StringUtils.isBlank(text)) return;

        // Letter spacing is set only on Lollipop or later and only when nonzero; a zero spacing
        // leaves whatever the view already had.
        if (Util.isLollipopOrHigher() && spacing != 0) {
            textView.setLetterSpacing(spacing);
        }
        textView.setText(text);
    }

    public String getBodyText() {
        return body.getText().toString();
    }

    public String getTitleText() {
        return title.getText().toString();
    }

    @Override
    public void setBackgroundColor(int color) {
        Drawable drawable = this.getBackground();
        // With no background drawable the colour is ignored entirely.
        if (drawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A MULTIPLY filter is used on every SDK level: white leaves the drawable's
                // colours as they are, while other colours darken or tint them.
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }
            this.setBackground(drawable);
        }
    }

    public void setBodyText(String text) {
        applySpacing(this.body,text,this.letterSpacingBody);
    }

    public void setBodyTextColor(int color) {
        // Uses the same 0-to-dark-grey mapping as the constructor.
        this.body.setTextColor(color == 0 ? Color.DKGRAY : color);
    }

    public void setTitleText(String text) {
        applySpacing(this.title, text,this.letterSpacingTitle);
    }

    public void setTitleTextColor(int color) {
        this.title.setTextColor(color == 0 ? Color.DKGRAY : color);
    }
}
