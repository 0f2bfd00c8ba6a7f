package com.weldatra.advodroid.service;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.util.DeviceToken;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/** FIREBASE CLOUD MESSAGING **/
public class SCFireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Shows a push notification for the incoming data, if there is any.
     * @param data data to be displayed
     */
    public final void handleIncomingData(final Bundle data) {
       // Null or empty extras produce no notification.
       if (null == data || data.isEmpty()) {
              return;
       }
       PushNotificationManager pushNotificationManager = new PushNotificationManager(getApplicationContext(), data);
       pushNotificationManager.showNotification();
    }


    /**
    * Called when message is received.
    *
    */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Timber.i("onMessageReceived");

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Timber.i("onMessageReceived has data");
            // Converting to an Intent puts the data map into Bundle extras, the form
            // PushNotificationManager takes. Messages with no data payload are ignored.
            handleIncomingData(remoteMessage.toIntent().getExtras());
        }
    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // While there is no session, a refreshed token is not sent from here.
        if(!StringUtils.isBlank(StateManager.getSessionId(WeldaTraApplication.getInstance()))){
            new DeviceToken(getApplicationContext(), s).init();
        }
    }
}
