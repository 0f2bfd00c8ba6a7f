/*
 * Static helpers for HTTP work: building a query string onto a URL from a map, releasing an Apache
 * HttpEntity's content stream, and reading one query parameter from a URL through Android's Uri.
 * The methods share no state. consumeQuietly delegates to consume and discards its IOException.
 */
package com.weldatra.advodroid.util;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;

public class HttpUtils {

    /**
     * Appends query params.
     *
     * @return string representation of url with query params
     */
    public static String appendParamsToUrl(String url, Map<String,String> paramsMap) {
        if (paramsMap == null) { return  url; } // pass-through

        StringBuilder sb = new StringBuilder(url);
        // If the URL already has a query, new pairs continue it with '&'. For example, "a?x=1"
        // with {y=2} becomes "a?x=1&y=2". Keys and values are appended as given, without encoding.
        if (StringUtils.contains(url,"?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        // Each pair ends with '&', and the last character is deleted after the loop. With an empty
        // map, the deleted character is the separator added above, so the URL comes back
        // unchanged.
        for (String key : paramsMap.keySet()) {
            sb.append(key).append("=").append(paramsMap.get(key)).append("&");
        }
        // remove last & char
        sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }

    /**
     * Consumes resource by closing its content stream if it is streaming.
     */
    public static void consume(HttpEntity httpEntity) throws IOException {
        if (httpEntity == null) {
            return;
        }
        // Only streaming entities have their stream closed. A non-streaming entity is left
        // untouched.
        if (httpEntity.isStreaming()) {
            InputStream inputStream = httpEntity.getContent();
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Consumes resource quietly.
     */
    public static void consumeQuietly(HttpEntity httpEntity) {
        try {
            HttpUtils.consume(httpEntity);
        } catch (IOException e) {
            // Never mind : quietly
        }
    }

    public static String getParamValueFromUrl(String url, String paramName) {
        if (StringUtils.isNotBlank(url) && StringUtils.isNotBlank(paramName)) {
            Uri uri = Uri.parse(url);
            // Blank input or a URL with no query yields "". A query that lacks paramName still
            // goes to getQueryParameter, which returns null in that case.
            if (uri != null && StringUtils.isNotBlank(uri.getQuery())) {
                return uri.getQueryParameter(paramName);
            }
        }
        return "";
    }
}
