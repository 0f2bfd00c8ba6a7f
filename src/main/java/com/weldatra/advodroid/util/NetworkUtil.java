/*
 * Shared OkHttp setup and WebView header maps. A single static OkHttpClient carries a network
 * interceptor with a fixed User-Agent, and JSON is the media type for request bodies. Two builders
 * return header maps with and without session authorization; both key the version header by a name
 * read from string resources.
 */
package com.weldatra.advodroid.util;

import android.content.Context;

import com.weldatra.advodroid.api.network.UserAgentInterceptor;
import com.weldatra.geb.android.googleplay.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class NetworkUtil {

    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    /**
     * The field is static but not final, so every caller shares this one client unless it is
     * reassigned.
     */
    public static OkHttpClient client = new OkHttpClient.Builder()
            .addNetworkInterceptor(new UserAgentInterceptor("advodroid/3.8.1 (example-program; release)"))
            .build();

    /**
     * Each call returns a new mutable map. The sessionId is placed verbatim between the quotes of
     * the Authorization value.
     */
    public static Map<String, String> buildWeldaTraWebviewHeaderWithAuth(
            Context context,
            String sessionId
    ) {
        final Map<String, String> headers = new HashMap<>();
        headers.put(
                context.getString(R.string.app_version_header),
                "Android/3.8.1"
        );
        headers.put(
                "Authorization",
                "WeldaTraAuth sessionId=\"" + sessionId + "\""
        );
        // Both headers carry Locale.toString output, for example "en_US".
        headers.put("X-SC-Locale", Locale.getDefault().toString());
        headers.put("Accept-Language", Locale.getDefault().toString());
        return headers;
    }


    public static Map<String, String> buildWeldaTraWebviewHeaderWithoutAuth(Context context) {
        final Map<String, String> headers = new HashMap<>();
        headers.put(
                context.getString(R.string.app_version_header),
                "Android/3.8.1"
        );
        return headers;
    }

}
