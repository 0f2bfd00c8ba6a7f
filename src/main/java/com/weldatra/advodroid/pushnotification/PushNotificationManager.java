package com.weldatra.advodroid.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.misc.CounterUpdateJob;
import com.weldatra.advodroid.pushnotification.pushnotificationstyle.NotificationStyleBigText;
import com.weldatra.advodroid.pushnotification.pushnotificationstyle.NotificationStyleInbox;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Turns one push message into at most one system notification, or into a silent counter update,
 * depending on its alert type.
 */
public class PushNotificationManager {

    public Context mContext;
    public NotificationCompat.Builder mBuilder;
    public PushPayload mPushPayload;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    /**
     * Group key shared by every notification built here.
     */
    public String GROUP_SC = "social_chorus";
    /**
     * Constructor
     *
     * @param context     context
     * @param messageData push message data
     */
    public PushNotificationManager(Context context, Bundle messageData) {
        this.mContext = context;
        //convert data to payload
        mPushPayload = generatePushPayload(messageData);
        // Injection must happen before showNotification, which reads mApiJobManagerHandler.
        init();
    }

    /**
     * Constructor
     *
     * @param context     context
     * @param messageData PushPayload
     */
    public PushNotificationManager(Context context, PushPayload messageData) {
        this.mContext = context;
        mPushPayload = messageData;
        init();
    }


    public final void init() {
        WeldaTraApplication.getInstance().component().inject(this);
        createPushNotificationChannel();
    }

    /**
     * method to set the in-app notification channel.
     */
    public final void createPushNotificationChannel() {
        // Channels exist only from Oreo on. Recreating an existing id keeps the user's settings
        // for that channel. The id must match the one returned by getNotificationChannelId.
        if(Util.isOreoOrHigher()) {
            NotificationChannel channel = new NotificationChannel(
                    "1983",
                    mContext.getString(R.string.in_app_notifications),
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager =
                    mContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * build a notification.
     */
    public final void buildNotificationBuilder() {
        // The channel id given here is replaced by setChannelId below.
        mBuilder = new NotificationCompat.Builder(mContext, "1982");
        mBuilder.setContentTitle(mContext.getString(R.string.app_name));
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        // Decodes the launcher bitmap again on every build.
        mBuilder.setLargeIcon(getAppIconAsBitmap(mContext));
        mBuilder.setContentText(mPushPayload.getAlertText());
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(getNotificationImportance());
        mBuilder.setChannelId(getNotificationChannelId());
        mBuilder.setCategory(NotificationCompat.CATEGORY_SOCIAL);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setColor(mContext.getResources().getColor(R.color.black_20_fade));
        // For inbox style this also records the current message in stored preferences.
        mBuilder.setStyle(getNotificationStyle());
        mBuilder.setGroup(GROUP_SC);
    }


    /**
     * get a notification importance depending on the version.
     *
     * @return priority to use in builder
     */
    public final int getNotificationImportance() {
        int importance;
        // Foreground messages get the higher level and background messages get the default level.
        if (WeldaTraApplication.getInstance().isAppInForeground) {
            importance = Util.isNougatOrHigher() ?
                    NotificationManager.IMPORTANCE_HIGH : NotificationCompat.PRIORITY_MAX;
        } else {
            importance = NotificationCompat.PRIORITY_DEFAULT;
        }
        return importance;
    }

    /**
     * get a notification Channel id to use in builder.
     *
     * @return notification channel id to use
     */
    public final String getNotificationChannelId() {
        // Only in the foreground and from Oreo on does the high-importance channel created above
        // apply. Every other case uses "1982".
        if (WeldaTraApplication.getInstance().isAppInForeground && Util.isOreoOrHigher()) {
            return "1983";
        } else {
            return "1982";
        }
    }


    /**
     * getting a notification type .
     * and based on the type will get the notification style.
     *
     * @return notification style to apply in notification
     */
    public final NotificationCompat.Style getNotificationStyle() {
        NotificationCompat.Style style;
        // basic alerts and deeplinks get a big text style, other types an inbox style from Nougat on
        if (mPushPayload.getAlertType() == 1
                || !Util.isNougatOrHigher()
                || mPushPayload.getAlertType() == 2) {
            style = new NotificationStyleBigText().getNotificationStyle(mPushPayload);
        } else {
            // The payload is serialized to JSON, so identical payloads collapse to one entry in
            // the stored set.
            Set<String> updatedList = getUpdateListOfMessages(mContext,
                    JsonUtil.objToString(mPushPayload));

            style = new NotificationStyleInbox().getNotificationStyle(updatedList);
        }
        return style;
    }

    /**
     * get updated list of notification message.
     *
     * @param context to get data from SharedPreferences
     * @param message latest message received
     * @return Set<String> notification messages
     */
    public final Set<String> getUpdateListOfMessages(Context context, String message) {
        // The stored set can be null before the first message, and a new set starts it then. The
        // set is written back after adding, so it grows with each distinct message and is not
        // cleared here.
        Set<String> list = AppStateManger.getPushNotificationList();
        if (list == null) {
            list = new HashSet<>();
        }
        list.add(message);
        AppStateManger.setPushNotificationList(list);
        return list;
    }


    /**
     * set an on click action depending on the notification type.
     */
    public final void setOnClickAction() {
        Intent intent = new Intent(mContext, DeeplinkHandler.class);
        intent.putExtra("notification_open", true);
        // Uri.parse rejects null, so a deep link payload needs a route.
        intent.setData(Uri.parse(mPushPayload.getRoute()));
        // Both click actions use request code 0. Android matches PendingIntents by request code
        // and intent, including data but not extras, so FLAG_UPDATE_CURRENT reuses a matching one
        // and replaces its extras.
        PendingIntent pIntent = PendingIntent.getActivity(mContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pIntent);
    }


    /**
     * set an on click action used for alert.
     */
    public final void setOnClickActionAlert() {
        Intent intent = new Intent(mContext, DeeplinkHandler.class);
        // Alerts open the program feed instead of a route. CLEAR_TOP with SINGLE_TOP reuses a
        // DeeplinkHandler already at the top rather than stacking another.
        intent.setData(Uri.parse(RouteHelper.getSCLinkFeedWithProgram(mPushPayload.getProgramId())));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notification_open", true);
        PendingIntent pIntent = PendingIntent.getActivity(mContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pIntent);
    }


    /**
     * method used to validate and display notification.
     */
    public void showNotification() {
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //silent read/delete messages show nothing
        if (mPushPayload.getAlertType() == 4) {
            return;
        }
        // Alerts post under id 1985 and other shown types under 1984. A new notification with the
        // same id replaces the previous one, so at most one of each stays visible. Type 3 shows
        // nothing.
        switch (mPushPayload.getAlertType()) {
            case 1: {
                buildNotificationBuilder();
                setOnClickActionAlert();
                notifySystem(notificationManager, 1985);
            }
            break;
            case 3: {
                // If the injected handler or its job manager is absent, the counter update is
                // dropped.
                if (mApiJobManagerHandler != null
                        && mApiJobManagerHandler.getApiJobManager() != null) {
                    mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                            new CounterUpdateJob());
                }
            }
            break;
            // Covers type 2 deep links and any other value, such as one from a PushPayload passed
            // in directly.
            default: {
                buildNotificationBuilder();
                setOnClickAction();
                notifySystem(notificationManager, 1984);
            }
            break;
        }
    }

    /**
     * display notification.
     *
     * @param notificationManager manager
     * @param id                  id to be use in notification
     */
    public final void notifySystem(NotificationManager notificationManager, int id) {
        // Nothing is posted until a builder has been built. A NullPointerException from build or
        // notify is logged and not rethrown.
        if (mBuilder != null) {
            try {
                notificationManager.notify(id, mBuilder.build());
            } catch (NullPointerException e) {
                Timber.e("showNotification: NPE");
            }
        }
    }

    /**
     * get the app icon .
     *
     * @param context to retrieve the icon
     * @return bmp icon
     */
    public static Bitmap getAppIconAsBitmap(Context context){
        return BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher);
    }

    /**
     * Generate a PushPayload object.
     *
     * @param data push message data
     * @return data object
     */
    public final PushPayload generatePushPayload(Bundle data) {
        // Key presence sets the type first, in this priority: sc_url, highlights counter,
        // notifications counter, otherwise a plain alert. A recognised notification_type then
        // overrides it, and an unknown one keeps the key-based type. Example: a bundle with sc_url
        // and notification_type "alert" ends as type 1 with its route still set.
        PushPayload payload = new PushPayload();
        payload.setAlertType(-1);
        if (data.containsKey("sc_url")) {
            payload.setAlertType(2);
            payload.setRoute(data.getString("sc_url"));
        } else if (data.containsKey("unviewed_highlights_counter")) {
            payload.setAlertType(3);
        } else if (data.containsKey("unviewed_notifications_counter")) {
            payload.setAlertType(4);
        } else {
            payload.setAlertType(1);
        }
        //parse notification type
        if (data.containsKey("notification_type")) {
            String notify_type = data.getString("notification_type");
            if (notify_type != null) {
                switch (notify_type) {
                    //This is for silent update counter data
                    case "unviewed_highlights_counter":
                        payload.setAlertType(3);
                        break;
                    //this is for deeplink
                    case "sc_url":
                        payload.setAlertType(2);
                        payload.setRoute(data.getString("sc_url"));
                        break;
                    //this is for alert
                    case "alert":
                        payload.setAlertType(1);
                        break;
                    //this is for silent read/delete action
                    case "unviewed_notifications_counter":
                        payload.setAlertType(4);
                        break;
                    default:
                    break;

                }
            }
        }
        // A missing program_id or alert leaves that field null.
        payload.setProgramId(data.getString("program_id",
                null));
        payload.setAlertText(data.getString("alert"));
        return payload;
    }
}
