/*
 * Reports the outcome of a bookmark action on one card through its card id, a Status and a
 * BookmarkType. The fields are public and mutable, and each getter just returns its field, so
 * subscribers can read either way.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class BookmarkContentEvent {
    public String mCardId;
    public ApplicationConstants.Status mstatus;
    public ApplicationConstants.BookmarkType mBookmarkType;

    public BookmarkContentEvent(String mCardId, ApplicationConstants.Status mstatus,
                                ApplicationConstants.BookmarkType bookmarkType) {

        this.mCardId = mCardId;
        this.mstatus = mstatus;
        this.mBookmarkType = bookmarkType;
    }

    public String getCardId() {
        return mCardId;
    }

    public ApplicationConstants.Status getStatus() {
        return mstatus;
    }

    public ApplicationConstants.BookmarkType getBookmarkActionType() {
        return mBookmarkType;
    }
}
