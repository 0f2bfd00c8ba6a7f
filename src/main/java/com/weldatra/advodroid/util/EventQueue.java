/*
 * Rate-limits repeated UI and sync events by remembering when each event last fired and rejecting
 * repeats within its interval.
 */
package com.weldatra.advodroid.util;

import java.util.HashMap;

public class EventQueue {

    public static EventQueue instance;

    /**
     * Intervals are in milliseconds, e.g. 550 ms between clicks.
     */
    public static final Event CLICK = new Event(1, 550);
    public static final Event CARD_CLICK = new Event(2, 800);
    public static final Event FEED_API_SYNC = new Event(3, 2000);
    public static final Event SLIDE = new Event(4, 550);
    public static final Event SELECTION = new Event (5, 150); //for selection of a state in a list, e.g. timezones or attach badge

    public HashMap<Event, Long> queue = new HashMap<>();

    public static EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }

        return instance;
    }

    /**
     * The timestamp is updated on every call, even a rejected one; CLICK at 0, 400 and 800 ms
     * passes only at 0, since each gap of 400 is under 550.
     */
    public boolean trigger(Event event) {
        Long timestamp = queue.get(event);
        boolean trigger = timestamp == null || (System.currentTimeMillis() - timestamp > event.interval);
        queue.put(event, System.currentTimeMillis());
        return trigger;
    }

    /**
     * Event does not override equals or hashCode, so the map keys on identity: only the shared
     * constants hit the same entry, and a new Event(1, 550) is tracked separately.
     */
    public static class Event {

        public int type;
        public long interval;

        public Event(int type, long interval) {
            this.type = type;
            this.interval = interval;
        }
    }

}
