/*
 * Reports an avatar upload result through the photo URI string, a Status and the user id.
 */
package com.weldatra.advodroid.events;

/**
 * Post event on upload avatar
 */
public class UploadAvatarEvent {

    public String mPhotoUri;
    public Status mStatus;
    public String mUserId;

    public enum Status {
        SUCCESS,
        FAILURE,
        IMAGE_DELETED_ONDEVICE
    }

    public UploadAvatarEvent(String photoUri, Status status, String userId) {
        // Calling toString on a String returns the same text, but a null photoUri throws
        // NullPointerException here.
        mPhotoUri = photoUri.toString();
        mStatus = status;
        mUserId = userId;
    }

    public String getPhotoUri() {
        return mPhotoUri;
    }

    public Status getStatus() {
        return mStatus;
    }

    public String getUserId() {
        return mUserId;
    }
}
