package com.weldatra.advodroid.service;

import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.util.DeviceToken;

import timber.log.Timber;

/**
 * Fetches the FCM token and hands it to DeviceToken, but only when a session id exists.
 */
public class RegistrationIntentService extends JobIntentService {

        /**
         * Method to implement the business logic
         * @param intent - intent from system
         */
        @Override
        public void onHandleWork(final Intent intent) {
                // Check to ensure we are logged in before proceeding, otherwise the service is of no
                // use to us right now.
                if (!TextUtils.isEmpty(StateManager.getSessionId(getApplication()))) {
                        // get instance id for FCM token
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnCompleteListener(task -> {
                                        // A failed lookup is only logged. No retry is scheduled
                                        // here.
                                        if (!task.isSuccessful()) {
                                                Timber.w(task.getException());
                                                return;
                                        }
                                        // Runs on the main thread once the task completes, which
                                        // may be after onHandleWork has returned.
                                        String token = task.getResult().getToken();
                                        new DeviceToken(getApplicationContext(), token).init();}
                                );
                } else {
                        // Without a session there is nothing to register against, so the token is
                        // not fetched.
                        Timber.e("Cannot register token with Mojo without a sessionId/deviceId");
                }

        }


}
