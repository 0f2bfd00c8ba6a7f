package com.weldatra.advodroid.events;

/**
 * Event broadcasted to reset a password with a token, or, without a token, to change it from the
 * old one.
 */
public class ResetPasswordEvent {

    public String mToken;
    public String mPassword;
    public String mOldPassword;
    public String endPoint;

    public ResetPasswordEvent(String token, String password, String endPoint) {
        this(token, password, null, endPoint);
    }

    public ResetPasswordEvent(String token, String password, String oldPassword, String endPoint) {
        mToken = token;
        mPassword = password;
        mOldPassword = oldPassword;
        this.endPoint = endPoint;
    }
}
