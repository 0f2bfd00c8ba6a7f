/*
 * Requests a feed update, with a flag telling subscribers whether programs should be synced too.
 */
package com.weldatra.advodroid.events;

public class UpdateFeedEvent {

    public String mChannelId = "";
    public boolean mSyncPrograms;


    public UpdateFeedEvent(boolean syncPrograms) {
        this.mSyncPrograms = syncPrograms;
    }

    public boolean getsyncPrograms() {
        return mSyncPrograms;
    }
}
