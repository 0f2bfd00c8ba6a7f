package com.weldatra.advodroid.userprofile;

import android.content.Context;

import com.weldatra.advodroid.StateManager;

import org.apache.commons.lang3.StringUtils;

/**
 * SessionManager: Validates clients local user session
 */
public class SessionManager {

    /**
     * Validates if user is signed in
     * @param context The context of the app
     * @return True if user is logged in, false otherwise
     */

    public static boolean isUserLoggedIn(Context context) {
        // A session counts as logged in only when the stored session id is non-blank. Membership
        // status is not checked here.
        return StringUtils.isNotBlank(StateManager.getSessionId(context));
    }

    /***
     * Validates if user is signed in as guest
     * @param context The context of the app
     * @return True if user is logged in as guest, false otherwise
     */

    public static boolean isSessionGuest(Context context) {
        // Each status check matches exactly and is case-sensitive. A null status returns false.
        return StringUtils.equals(StateManager.getProgramMembershipStatus(context), "guest");
    }

    /***
     * Validates if user is signed in as a registering user
     * @param context The context of the app
     * @return True if user is logged in as a registering user, false otherwise
     */

    public static boolean isSessionRegistering(Context context) {
        return StringUtils.equals(StateManager.getProgramMembershipStatus(context), "registering");
    }


    /***
     * Validates if user is signed in as an active member
     * @param context The context of the app
     * @return True is user is logged in as an active member, false otherwise
     */
    public static boolean isSessionActive(Context context) {
        return StringUtils.equals(StateManager.getProgramMembershipStatus(context), "active");
    }
}
