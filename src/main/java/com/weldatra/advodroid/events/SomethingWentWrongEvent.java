package com.weldatra.advodroid.events;

/**
 * Event broadcasted when an action can not be done with the data at hand.
 */
public class SomethingWentWrongEvent {
}
