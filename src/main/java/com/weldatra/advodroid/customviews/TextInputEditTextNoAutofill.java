package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

/**
 * Text input that the system's autofill leaves alone: the form fields it is used in are filled
 * from the member's own data.
 */
public class TextInputEditTextNoAutofill extends TextInputEditText {

    public TextInputEditTextNoAutofill(Context context) {
        super(context);
    }

    public TextInputEditTextNoAutofill(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getAutofillType() {
        return AUTOFILL_TYPE_NONE;
    }
}
