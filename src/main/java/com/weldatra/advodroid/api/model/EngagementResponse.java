/*
 * Gson reads the "engagements" array into Engagement entries, each holding only its "channel"
 * string.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The engagements the server recorded for a share.
 */
public class EngagementResponse {
    @SerializedName("engagements")
    public List<Engagement> engagements;

    /**
     * Null when the body had no "engagements" key.
     */
    public List<Engagement> getEngagements() {
        return engagements;
    }

    public static class Engagement {
        @SerializedName("channel")
        public String channel;

        public String getChannel() {
            return channel;
        }
    }
}
