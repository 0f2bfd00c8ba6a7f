/*
 * Carries one action name, fixed at construction, to event subscribers.
 */
package com.weldatra.advodroid.events;

public class ActionEvent {

    public final String action;

    public ActionEvent(String eventName) {
        action = eventName;
    }
}
