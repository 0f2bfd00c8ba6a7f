/*
 * Classifies login deep-link URLs by substring and extracts auth tokens from them.
 * getDeepLinkTarget chooses a DeepLinkTarget, and the two token methods split on the same markers
 * used for classification. Each token method returns an empty string when no token is found.
 */
package com.weldatra.advodroid.login.deeplink;

import org.apache.commons.lang3.StringUtils;

public class LoginDeepLinkHelper {

    public enum DeepLinkTarget {
        UNKNOWN,
        EMAIL_CONFIRMATION,
        PASSWORD_RESET,
        PASSWORD_UPDATE
    }
    /**
     * Checks run in priority order, so a URL containing both the email confirmation path and
     * password_resets/ is EMAIL_CONFIRMATION. Blank or null input gives UNKNOWN.
     */
    public static DeepLinkTarget getDeepLinkTarget(String deeplinkUrl){
        DeepLinkTarget deepLinkTarget = DeepLinkTarget.UNKNOWN;
        if (StringUtils.isNotBlank(deeplinkUrl)){
            //account verification magic link
            if (StringUtils.contains(deeplinkUrl,"/ease_of_access/email_confirmations/")) {
                deepLinkTarget = DeepLinkTarget.EMAIL_CONFIRMATION;
            } else
                //Forgot Password
            if (StringUtils.contains(deeplinkUrl,"password_resets/")){
                deepLinkTarget = DeepLinkTarget.PASSWORD_RESET;
            } else
                if(StringUtils.contains(deeplinkUrl, "password_update")){
                    deepLinkTarget = DeepLinkTarget.PASSWORD_UPDATE;
                }
        }

        return deepLinkTarget;
    }

    public static String getEmailAuthToken (String deeplinkUrl){
        String emailAuthToken = "";
        if(StringUtils.isNotBlank(deeplinkUrl)) {
            // The marker must occur exactly once, giving two parts; for example,
            // .../ease_of_access/email_confirmations/abc?x=1 gives abc?x=1 as the second part.
            String paginatedCheckInPumpSubStrings[] = StringUtils.splitByWholeSeparator(deeplinkUrl, "/ease_of_access/email_confirmations/");
            if (paginatedCheckInPumpSubStrings.length == 2) {
                String tempAuthTokenWithQueryParams = paginatedCheckInPumpSubStrings[1];
                // Cutting at ? drops the query string, so abc?x=1 yields the token abc.
                String authtokenWithQuery[] = StringUtils.split(tempAuthTokenWithQueryParams, "?");
                emailAuthToken = authtokenWithQuery[0];
            }
        }

        return emailAuthToken;
    }

    public static String getPasswordResetAuthToken(String deeplinkUrl) {
        String authToken = "";
        if(StringUtils.isNotBlank(deeplinkUrl)) {
            String[] forgotPasswordSubStrings = StringUtils.splitByWholeSeparator(deeplinkUrl, "password_resets/");
            if(forgotPasswordSubStrings.length == 2) {
                String tempAuthTokenSubStrings = forgotPasswordSubStrings[1];
                // Takes the first path segment after the marker; for example,
                // .../password_resets/tok123/edit yields tok123.
                String authTokens[] = StringUtils.split(tempAuthTokenSubStrings, "/");
                authToken = authTokens[0];
            }
        }
        return authToken;
    }
}
