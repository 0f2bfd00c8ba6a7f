package com.weldatra.advodroid.pushnotification;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization covers the whole object.
 */
public class PushPayload implements Serializable {
    public String mProgramId;
    public String mAlertText;
    public String mRoute;
    /**
     * Set by PushNotificationManager: 1 alert, 2 deep link, 3 highlights counter update, 4 silent
     * read/delete. Stays 0 if never set.
     */
    public int mAlertType;


    /**
     * gets Alert text.
     *
     * @return String
     */
    public String getAlertText() {
        return mAlertText;
    }

    /**
     * get notification type.
     *
     * @return int
     */
    public int getAlertType() {
        return mAlertType;
    }

    /**
     * get programId.
     *
     * @return String
     */
    public String getProgramId() {
        return mProgramId;
    }


    /**
     * getting deeplink string set.
     *
     * @return String
     */
    public String getRoute() {
        return mRoute;
    }

    /**
     * set Alert text.
     * @param alertText String
     */
    public void setAlertText(String alertText) {
        this.mAlertText = alertText;
    }

    /**
     * set notification type.
     * @param alertType int
     */
    public void setAlertType(int alertType) {
        this.mAlertType = alertType;
    }

    /**
     * set program id.
     * @param programId String
     */
    public void setProgramId(String programId) {
        this.mProgramId = programId;
    }

    /**
     * set deep link.
     * @param route URL String
     */
    public void setRoute(String route) {
        this.mRoute = route;
    }
}
