/*
 * Holds one cached value, a video resume position, behind a plain getter and setter.
 */
package com.weldatra.advodroid.api.model.feed;

public class FeedCacheParams {
    public long resumeVideoPosition;

    public long getResumeVideoPosition() {
        return resumeVideoPosition;
    }

    public void setResumeVideoPosition(long resumeVideoPosition) {
        this.resumeVideoPosition = resumeVideoPosition;
    }
}
