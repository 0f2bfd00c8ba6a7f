/*
 * intercept copies each outgoing request with the User-Agent set and passes the copy down the
 * chain.
 */
package com.weldatra.advodroid.api.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends every request with the given User-Agent header.
 */
public class UserAgentInterceptor implements Interceptor {

    public final String mUserAgent;

    public UserAgentInterceptor(String userAgent) {
        mUserAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier User-Agent value, unlike addHeader.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", mUserAgent).build());
    }
}
