/*
 * Builds API and web URL prefixes from string resources and trims known page suffixes off a
 * logged-in URL; the three static paths stay null until init runs.
 */
package com.weldatra.advodroid.util;

import android.content.Context;

import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ApiServiceUtil {
    public static String v1ApiPath = null;
    public static String v2ApiPath = null;
    public static String webPrefix = null;

    /**
     * Cuts at the last "/welcome", otherwise at the last "/ease_of_access", so "a/p/welcome" gives
     * "a/p"; empty input, or a URL with neither suffix, returns "".
     */
    public static String getLoggedInUrl(String loggedInUrl) {
        String trimmedUrl = "";
        if (StringUtils.isEmpty(loggedInUrl)) {
            return "";
        }

        if (loggedInUrl.contains("/welcome")) {
            int lastSlashIndex = loggedInUrl.lastIndexOf("/welcome");
            trimmedUrl = loggedInUrl.substring(0, lastSlashIndex);
        } else if (loggedInUrl.contains("/ease_of_access")) {
            int lastSlashIndex = loggedInUrl.lastIndexOf("/ease_of_access");
            trimmedUrl = loggedInUrl.substring(0, lastSlashIndex);
        }
        return trimmedUrl;
    }

    public static void init(Context context) {
        String prefix = context.getString(R.string.server_prefix);
        // Both API paths share the server prefix, while webPrefix is taken as is.
        v1ApiPath = prefix + context.getString(R.string.v1_api_prefix);
        v2ApiPath = prefix + context.getString(R.string.v2_api_prefix);
        webPrefix = context.getString(R.string.web_prefix);
    }
}
