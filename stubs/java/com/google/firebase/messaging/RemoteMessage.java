/*
 * Stands in for Firebase Cloud Messaging's received message: Firebase push can't be had here. It
 * holds the message's data payload.
 */
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return mData;
    }

    /** The data payload as string extras of an intent. */
    public Intent toIntent() {
        Intent intent = new Intent();
        for (Map.Entry<String, String> entry : mData.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }
}
