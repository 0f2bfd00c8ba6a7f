package com.weldatra.advodroid.assistant;

/**
 * Told after the dispatcher has handed a new list of messages to the adapter.
 */
public interface MessageAddListener {

    void onMessageAdded();
}
