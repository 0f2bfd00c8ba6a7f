package com.weldatra.advodroid.chips;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.util.AttributeSet;

import com.weldatra.geb.android.googleplay.R;

/**
 * The design library's chip, themed on its own: the chip needs a Material Components theme,
 * while the app's screens keep their AppCompat theme.
 */
public class Chip extends android.support.design.chip.Chip {

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light_Bridge), attrs);
    }
}
