package com.weldatra.advodroid.events;

/**
 * Event broadcasted to submit the credentials typed at a login flow stage to its endpoint.
 */
public class SubmissionEvent {

    public String mEmail;
    public String mPassword;
    public String mStage;
    public String endPoint;

    public SubmissionEvent(String email, String password, String stage, String endPoint) {
        mEmail = email;
        mPassword = password;
        mStage = stage;
        this.endPoint = endPoint;
    }
}
