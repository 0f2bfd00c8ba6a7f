/*
 * Gives empty defaults for both message callbacks, so an anonymous subclass overrides only what it
 * needs.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

public abstract class MessageHandler implements ErrorMessageHandler,SucessMessageHandler {

    @Override
    public void onErrorMessage(int messageId) {

    }

    @Override
    public void onSucessMessage(int messageId) {

    }
}
