package com.weldatra.advodroid.submitcontent.contentPicker;

/**
 * Receives the string resource id of a picker success message.
 */
public interface SucessMessageHandler {
    void onSucessMessage(int messageId);
}
