/*
 * Holds one final visibility flag; openEvent and hiddenEvent are shorthands that call the
 * constructor with true and false.
 */
package com.weldatra.advodroid.events;

/**
 * Used to broadcast keyboard visibility
 */
public class KeyboardVisibilityEvent {

    public final boolean isOpened;

    public static KeyboardVisibilityEvent openEvent() {
        return new KeyboardVisibilityEvent(true);
    }

    public static KeyboardVisibilityEvent hiddenEvent() {
        return new KeyboardVisibilityEvent(false);
    }

    public KeyboardVisibilityEvent(boolean isOpened) {
        this.isOpened = isOpened;
    }
}
