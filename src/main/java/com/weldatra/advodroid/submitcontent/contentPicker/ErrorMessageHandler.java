package com.weldatra.advodroid.submitcontent.contentPicker;

/**
 * Receives the string resource id of a picker error.
 */
public interface ErrorMessageHandler {
    void onErrorMessage(int messageId);
}
