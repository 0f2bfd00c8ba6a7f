/*
 * A callback with no arguments, called once the editor page has loaded.
 */
package com.eltalor.mricheditor;

public interface OnPageLoadedListener {
    void onPageLoaded();
}
