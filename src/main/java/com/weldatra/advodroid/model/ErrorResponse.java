/*
 * Holds the list of error entries, each with a code string, and a fixed "Login required." message
 * constant.
 */
package com.weldatra.advodroid.model;

import java.util.List;

public class ErrorResponse {
    public List<Error> errors;

    public static final String LOGIN_REQUIRED = "Login required.";

    public class Error {
        public String code;

        public String getCode() {
            return code;
        }
    }

    public List<Error> getErrors() {
        return errors;
    }
}
