package com.weldatra.advodroid.events.handlers;

/**
 * Event broadcasted to show a new counter on the bottom navigation tab of the given type.
 */
public class BottomNavCounterUpdateEvent {

    public String selectedTab;
    public int counterValue;

    public BottomNavCounterUpdateEvent(String selectedTab, int counterValue) {
        this.selectedTab = selectedTab;
        this.counterValue = counterValue;
    }
}
