package com.weldatra.advodroid.events;

/**
 * Event broadcasted to show a snackbar built from resource ids. A colour id of 0 keeps the
 * default colour; a null action shows no action button.
 */
public class SnackBarEvent {

    public int messageResId;
    public int bgColorResId;
    public int textColorResId;
    public int actionTextResId;
    public int length;
    public Runnable action;

    public SnackBarEvent(int messageResId, int bgColorResId, int textColorResId, int actionTextResId, int length,
                         Runnable action) {
        this.messageResId = messageResId;
        this.bgColorResId = bgColorResId;
        this.textColorResId = textColorResId;
        this.actionTextResId = actionTextResId;
        this.length = length;
        this.action = action;
    }
}
