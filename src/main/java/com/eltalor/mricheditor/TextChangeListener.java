/*
 * A callback that receives the editor's new content as a string.
 */
package com.eltalor.mricheditor;

public interface TextChangeListener {
    void onTextChanged(String text);
}
