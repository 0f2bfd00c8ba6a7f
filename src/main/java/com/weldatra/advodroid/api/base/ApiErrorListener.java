/*
 * Sorts Volley errors by type. No-connection and timeout errors are wrapped as ApiErrorResponse
 * with the fixed codes 1000 and 1001 and passed to hooks that do nothing here. A parsed
 * ApiErrorResponse goes to handleServerError, and any other error that has a network response is
 * wrapped with its HTTP status first. A 401 or 403 status triggers a local unauthorized broadcast.
 */
package com.weldatra.advodroid.api.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.geb.android.googleplay.R;

import java.net.HttpURLConnection;

import timber.log.Timber;

public class ApiErrorListener implements Response.ErrorListener {

    /**
     * Send a local broadcast with the unauthorized api request action.
     *
     * @param context
     * @param message
     */
    public static void sendMessage(Context context, String message) {
        // The action comes from a string resource and the text goes in the "message" extra; only
        // receivers registered with LocalBroadcastManager for that action receive it.
        Intent messageIntent = new Intent(context.getString(R.string.action_unauthorized_api_request));
        messageIntent.putExtra("message", message);
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        lbm.sendBroadcast(messageIntent);
    }

    public void handleServerError(ApiErrorResponse error) {
        int statusCode = error.errorCode;
        // Any code above 300 is only logged, with the endpoint URL.
        if (statusCode > 300) {
            Timber.d("api_errors, response code " + statusCode + ", reason " + error.endpointUrl);
        }

        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            sendMessage(WeldaTraApplication.getInstance(), WeldaTraApplication.getInstance().getString(R.string.member_unauthorized));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Connection and timeout failures are matched before the ApiErrorResponse case, and any
        // other error without a network response falls through unhandled.
        if (error instanceof NoConnectionError) {
            handleNoNetwork(new ApiErrorResponse(error.getMessage(), 1000));
        } else if (error instanceof TimeoutError) {
            handleTimeOut(new ApiErrorResponse(error.getMessage(), 1001));
        } else if (error instanceof ApiErrorResponse) {
            handleServerError((ApiErrorResponse) error);
        } else if (error.networkResponse != null) {
            handleServerError(new ApiErrorResponse(error.getMessage(), error.networkResponse.statusCode));
            if ((error instanceof TimeoutError)
                    || (error instanceof ServerError)
                    || (error.networkResponse.statusCode == HttpURLConnection.HTTP_NOT_FOUND)) {
                Timber.e("Cannot handle this error");
            }
        }
    }

    /**
     * Does nothing here; the class is not final, so a subclass can override it.
     */
    public void handleTimeOut(ApiErrorResponse error) {
    }

    public void handleNoNetwork(ApiErrorResponse error) {
    }
}
