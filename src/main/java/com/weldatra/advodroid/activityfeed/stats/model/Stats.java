/*
 * Gson model of one stat entry: icon URL, label and integer value read from the JSON keys shown.
 */
package com.weldatra.advodroid.activityfeed.stats.model;

import com.google.gson.annotations.SerializedName;

public class Stats {
    @SerializedName("icon_url")
    public String mIcon;
    @SerializedName("label")
    public String mLabel;
    /**
     * A primitive int, so a missing or null "value" stays 0.
     */
    @SerializedName("value")
    public int mValue;

    public String getIcon() {
        return mIcon;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getValue() {
        return mValue;
    }
}
