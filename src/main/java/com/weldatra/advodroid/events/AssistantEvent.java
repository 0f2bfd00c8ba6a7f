/*
 * Pairs an event type with a result of any type T; NOTIFICATION_DISMISS is the only type defined,
 * and both fields stay public and reassignable.
 */
package com.weldatra.advodroid.events;

/**
 * Event to notify Assistant events(any).
 */
public class AssistantEvent<T> {

    public EventTyp type;
    public T result;

    public enum EventTyp {
        NOTIFICATION_DISMISS
    }

    public AssistantEvent(EventTyp type, T result) {
        this.type = type;
        this.result = result;
    }
}
