package com.weldatra.advodroid.events;

/**
 * Event broadcasted to show the dialog that lets the user copy a text.
 */
public class CopyDialogShowEvent {

    public String mText;

    public CopyDialogShowEvent(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
