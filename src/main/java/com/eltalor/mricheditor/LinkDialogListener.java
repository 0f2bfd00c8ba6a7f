/*
 * A callback given a URL, text and flag so it can show a link dialog.
 */
package com.eltalor.mricheditor;

public interface LinkDialogListener {
    void onLinkDialogShow(String url,String text, boolean linkType);
}
