/*
 * Null checks that return their argument, so callers can validate and assign in one expression.
 * The one-argument form uses a default message.
 */
package com.weldatra.advodroid.util;

public class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, "Argument must not be null");
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        } else {
            return reference;
        }
    }
}
