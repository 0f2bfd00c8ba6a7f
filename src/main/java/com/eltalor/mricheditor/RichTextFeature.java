package com.eltalor.mricheditor;

/**
 * The formats the editor page applies. The page reports TEXT_SIZE, QUOTE, LIST_UNORDERED and LINK
 * back as active for the current selection.
 */
public enum RichTextFeature {
    BOLD,
    ITALIC,
    UNDERLINE,
    TEXT_SIZE,
    QUOTE,
    LIST_UNORDERED,
    LINK
}
