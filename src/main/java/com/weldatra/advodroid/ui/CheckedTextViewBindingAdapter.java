/*
 * Binds "android:checked" onto a CheckedTextView and calls setChecked only when the value differs,
 * so a binding pass with an unchanged value does not set the state again.
 */
package com.weldatra.advodroid.ui;

import android.databinding.BindingAdapter;
import android.widget.CheckedTextView;

public class CheckedTextViewBindingAdapter {
    @BindingAdapter("android:checked")
    public static void setChecked(final CheckedTextView view, final boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
