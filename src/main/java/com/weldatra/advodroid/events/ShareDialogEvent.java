/*
 * Wraps one ShareDialogEventType, set at construction and read through getEventType; the field is
 * public, so it can still be reassigned.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

/**
 * Show ShareDialog image based on events
 */
public class ShareDialogEvent {

    public ApplicationConstants.ShareDialogEventType mEventType;

    public ShareDialogEvent(ApplicationConstants.ShareDialogEventType eventType) {
        mEventType = eventType;
    }

    public ApplicationConstants.ShareDialogEventType getEventType() {
        return mEventType;
    }

}
