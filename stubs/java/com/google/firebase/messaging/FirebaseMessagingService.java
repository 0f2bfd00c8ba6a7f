/*
 * Stands in for Firebase Cloud Messaging's service base class: Firebase push can't be had here
 * (only AndroidX-era versions are served, and push needs Google's server). Nothing delivers
 * messages on its own; whoever holds a message hands it to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
