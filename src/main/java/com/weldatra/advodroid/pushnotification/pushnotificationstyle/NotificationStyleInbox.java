package com.weldatra.advodroid.pushnotification.pushnotificationstyle;

import android.support.v4.app.NotificationCompat;

import com.weldatra.advodroid.pushnotification.PushPayload;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.Set;

/**
 * Lists the alert text of every message received so far, one line each. The messages are the
 * PushPayloads that PushNotificationManager stored as JSON.
 */
public class NotificationStyleInbox {

    public NotificationCompat.Style getNotificationStyle(Set<String> messages) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        for (String message : messages) {
            PushPayload payload = JsonUtil.parseJSON(message, PushPayload.class);
            if (payload != null) {
                style.addLine(payload.getAlertText());
            }
        }
        return style;
    }
}
