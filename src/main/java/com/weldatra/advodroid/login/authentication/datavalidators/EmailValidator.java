package com.weldatra.advodroid.login.authentication.datavalidators;

import android.util.Patterns;

import org.apache.commons.lang3.StringUtils;

/**
 * Checks the email a login form is about to send, before any request is made.
 */
public class EmailValidator {

    /**
     * A blank value is not an email. Surrounding whitespace is ignored, as the request strips it.
     */
    public static boolean isValidEmail(String email) {
        return StringUtils.isNotBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
