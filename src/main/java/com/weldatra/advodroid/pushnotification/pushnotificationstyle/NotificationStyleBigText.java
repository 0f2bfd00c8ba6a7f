package com.weldatra.advodroid.pushnotification.pushnotificationstyle;

import android.support.v4.app.NotificationCompat;

import com.weldatra.advodroid.pushnotification.PushPayload;

/**
 * Shows one message's whole alert text when the notification is expanded.
 */
public class NotificationStyleBigText {

    public NotificationCompat.Style getNotificationStyle(PushPayload payload) {
        return new NotificationCompat.BigTextStyle().bigText(payload.getAlertText());
    }
}
