package com.weldatra.advodroid.events;

/**
 * Event broadcasted after the feed filters of the current program membership were stored.
 */
public class FeedFiltersUpdatedEvent {
}
