package com.weldatra.advodroid.events;

/**
 * Event broadcasted to raise snackbar request.
 */
public class SnackBarNotificationEvent {

    public String text;

    /**
     * The text is stored without any null or empty check.
     */
    public SnackBarNotificationEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
