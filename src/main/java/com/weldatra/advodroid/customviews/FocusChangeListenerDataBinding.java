package com.weldatra.advodroid.customviews;

import android.view.View;

/**
 * Focus listener a card model hands to its binding, which calls it when the bound view gains or
 * loses focus.
 */
public interface FocusChangeListenerDataBinding {
    void onFocusChange(View view, boolean hasFocus);
}
