/*
 * Removes line-separator characters from text that is typed or pasted into an input field.
 */
package com.weldatra.advodroid.util.text;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class NewLineInputFilter implements InputFilter {
    @Override
    public CharSequence filter(
            CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        StringBuilder filtered = new StringBuilder(end - start);
        boolean keepOriginal = true;
        for (int i = start; i < end; i++) {
            char currentChar = source.charAt(i);
            // Each char is compared as a one-character string with System.lineSeparator(), so only
            // a one-character separator, such as Android's "\n", can ever be removed.
            if (isCharAllowed(currentChar))
                filtered.append(currentChar);
            else
                keepOriginal = false;
        }

        if (keepOriginal) {
            // Returning null tells the framework to accept the source text unchanged.
            return null;
        } else {
            if (source instanceof Spanned) {
                SpannableString spannableString = new SpannableString(filtered);
                // Spans from the source are copied onto the filtered text so its styling is kept.
                TextUtils.copySpansFrom((Spanned) source, start, filtered.length(), null, spannableString, 0);
                return spannableString;
            } else {
                return filtered;
            }
        }
    }


    public final boolean isCharAllowed(char c) {
        return !Character.toString(c).equals(System.lineSeparator());
    }
}
