package com.weldatra.advodroid.api.network;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorResponse;

import timber.log.Timber;

/**
 * Turns an error that ended an api call (as an Rx error) into the ApiErrorResponse its handlers
 * read, with the codes ApiErrorListener uses: 1000 without a network, 1001 on a timeout, the HTTP
 * status for an answer of the server (with its parsed "errors" when it sent some), and 1002 for
 * anything else.
 */
public class ErrorHandler {

    public void handle(Throwable throwable, PlainConsumer<ApiErrorResponse> consumer) {
        Timber.d(throwable, "Api call failed");
        ApiErrorResponse errorResponse;
        if (throwable instanceof ApiErrorResponse) {
            errorResponse = (ApiErrorResponse) throwable;
        } else if (throwable instanceof NoConnectionError) {
            errorResponse = new ApiErrorResponse(throwable.getMessage(), 1000);
        } else if (throwable instanceof TimeoutError) {
            errorResponse = new ApiErrorResponse(throwable.getMessage(), 1001);
        } else if (throwable instanceof VolleyError && ((VolleyError) throwable).networkResponse != null) {
            errorResponse = new ApiErrorResponse(throwable.getMessage(), ((VolleyError) throwable).networkResponse.statusCode);
        } else {
            errorResponse = new ApiErrorResponse(throwable.getMessage(), 1002);
        }
        consumer.accept(errorResponse);
    }
}
