/*
 * Registers a push notification token with the backend for the current program. The constructor
 * stores the context and token and has the application's Dagger component inject AdminService;
 * init then sends the registration. A successful response records the token and a registered flag
 * in StateManager, while a server error is only logged.
 */
package com.weldatra.advodroid.util;

import android.content.Context;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.model.PushNotificationRequestResponse;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import timber.log.Timber;

public class DeviceToken {

    public Context mContext;

    @Inject
    public transient AdminService mAdminService;

    public String mToken;

    public DeviceToken(Context context, String token) {
        this.mContext = context;
        this.mToken = token;
        // Injection runs in the constructor, so mAdminService is set before init can use it.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    }

    public static String getSessionId(Context context) {
        String sessionId = null;
        sessionId = StateManager.getSessionId(context);

        return sessionId;
    }

    public void init() {
        registeredTokenWithMojo(mContext, mToken);
    }

    /**
     * The request carries the package name, token, platform string and current program id, and is
     * sent with the stored session id.
     */
    public final void registeredTokenWithMojo(final Context context, final String token) {
        String sessionID = DeviceToken.getSessionId(context);
        PushNotificationRequestResponse response = new PushNotificationRequestResponse();
        response.addPushNotificationDevice(
                new PushNotificationRequestResponse.PushNotificationDevice(context.getPackageName(), token, context.getString(R.string.platform), StateManager.getCurrentProgramId(context)));

        mAdminService.registerPushNotificationDevices(sessionID, response, new Response.Listener<PushNotificationRequestResponse>() {
            @Override
            public void onResponse(PushNotificationRequestResponse jsonData) {
                // Stores the field mToken, which equals the token argument when called through
                // init.
                StateManager.setDeviceToken(mToken);
                StateManager.setRegisteredPushNotification(true);
            }
        }, new ApiErrorListener() {
            @Override
            public void handleServerError(ApiErrorResponse response) {
                // Calling super first keeps the base class's error handling before the extra log
                // line.
                super.handleServerError(response);
                Timber.e("Failed to register token with Mojo");
            }
        });
    }
}
