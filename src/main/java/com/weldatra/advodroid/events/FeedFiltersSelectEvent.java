package com.weldatra.advodroid.events;

/**
 * Sticky event asking the feed screen to select the filter with the given id.
 */
public class FeedFiltersSelectEvent {

    public String mFilterId;

    public FeedFiltersSelectEvent(String filterId) {
        mFilterId = filterId;
    }

    public String getFilterId() {
        return mFilterId;
    }
}
