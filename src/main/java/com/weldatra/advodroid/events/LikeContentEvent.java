/*
 * Reports the result of a like action on one card through its id, a Status and a LikeType, each
 * read back through a getter.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class LikeContentEvent {
    public String mCardIdId;
    public ApplicationConstants.Status mstatus;
    public ApplicationConstants.LikeType mLikeType;

    public LikeContentEvent(String mCardIdType, ApplicationConstants.Status mstatus, int likeVal,
                            ApplicationConstants.LikeType likeType) {

        // The first argument, named mCardIdType, becomes the value getCardId returns.
        this.mCardIdId = mCardIdType;
        this.mstatus = mstatus;
        this.mLikeType = likeType;

    }

    public String getCardId() {
        return mCardIdId;
    }

    public ApplicationConstants.LikeType getLikeType() {
        return mLikeType;
    }

    public ApplicationConstants.Status getStatus() {
        return mstatus;
    }
}
