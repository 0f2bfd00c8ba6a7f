/*
 * Carries one feed item as a raw JSON string, an UpdateEventType and a flag telling subscribers
 * whether to notify about the change. The JSON is not parsed here, so the receiver must parse it.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

/**
 * Update feed items based on events
 */
public class UpdateFeedItemEvent {

    public ApplicationConstants.UpdateEventType mEventType;
    public String mFeedItemJson;
    public boolean mNotifyUpdate;

    /**
     * The third argument, notifyChange, is stored as mNotifyUpdate and read back through
     * getNotifyUpdate.
     */
    public UpdateFeedItemEvent(ApplicationConstants.UpdateEventType eventType, String feedItemJson, boolean notifyChange) {
        this.mEventType = eventType;
        this.mFeedItemJson = feedItemJson;
        this.mNotifyUpdate = notifyChange;
    }

    public String getFeedItemJson() {
        return mFeedItemJson;
    }

    public ApplicationConstants.UpdateEventType getUpdatEventType() {
        return mEventType;
    }

    public boolean getNotifyUpdate() {
        return mNotifyUpdate;
    }

}
