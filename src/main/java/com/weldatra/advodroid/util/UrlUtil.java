package com.weldatra.advodroid.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Utility to help manipulate encoded url string
 */
public class UrlUtil {

    /**
     * Matches a % not followed by two hex digits. For example "50%off" matches, but "%41" does
     * not.
     */
    public static final Pattern PERCENT_PATTERN = Pattern.compile("%(?![0-9a-fA-F]{2})");
    public static final Pattern PLUS_PATTERN = Pattern.compile("\\+");

    /**
     * Sanitize the url to pass the decoder algorithm.
     * a. Percent sign % is an integral part of percent-encoded data. A % that does not start a valid escape can break the string,
     * so every such % is converted to %25.
     * b. With plus character (+), it is even more tricky. The encoder maps the space character to +,
     * so the raw string can contain the + sign for the whitespace char.
     * To keep the + literal, all +s are then encoded into %2Bs before decoding.
     *
     * @param input url String need to be decoded
     * @param logTag class tag for timber logging
     * @return the decoded url string, or the sanitized string if decoding fails
     */
    public static String decode(String input, String logTag){
        String sanitizedInput = input;
        try {
            sanitizedInput = PERCENT_PATTERN.matcher(sanitizedInput).replaceAll("%25");
            // Runs after the % pass. Every + becomes a literal "+" after decoding and is never
            // read as a space: "a+b" becomes "a%2Bb", which decodes to "a+b".
            sanitizedInput = PLUS_PATTERN.matcher(sanitizedInput).replaceAll("%2B");
            return URLDecoder.decode(sanitizedInput, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            Timber.tag(logTag).e("Url decode failed");
        } catch (IllegalArgumentException ex) {
            Timber.tag(logTag).e("Url illegal argument failed");
        }
        // On failure this returns the sanitized text, with its %25 and %2B substitutions, not the
        // raw input. A null input throws from the matcher and is not caught.
        return sanitizedInput;
    }

    /**
     * The extra parameter has to be UTF-8 encoded in order to pass along all unicode char
     * @param urlText url String need to be encoded
     * @param logTag class tag for timber logging
     * @return the encoded url string
     */
    public static String encode(String urlText, String logTag){
        // Null, empty and whitespace-only input all return "", so "  " never becomes "++".
        if (StringUtils.isBlank(urlText)) {
            return "";
        }

        try {
            return URLEncoder.encode(urlText, "UTF-8");
        } catch (Exception e) {
            Timber.tag(logTag).e(e, "Url encode failed: %s", urlText);
            // A failure also returns "", which callers cannot tell apart from blank input.
            return "";
        }
    }

    /**
     * a url validation to check if the loading url start with the host name prefix.
     * @param hostNamePrefix the loading host name prefix. e.g. https://rewards.example
     * @param urlToLoad the url to be checked e.g. https://rewards.example/load#/main?userName=
     * @return flag indicate the if the loading url is valid
     */
    public static boolean validateLoadingUrl(String hostNamePrefix, String urlToLoad){
        if (StringUtils.isNotBlank(hostNamePrefix) && StringUtils.isNotBlank(urlToLoad)) {
            // Case-sensitive prefix comparison on the raw string. No URL parsing is done.
            return urlToLoad.startsWith(hostNamePrefix);
        }
        return false;
    }
}
