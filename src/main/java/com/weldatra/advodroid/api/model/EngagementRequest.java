/*
 * A Gson request body three levels deep: the request holds one RequestEngagement per channel, and
 * each of those holds ShareAttribute entries that pair a shared url with a channel value. All
 * values come in through the constructors, and the SerializedName keys set the JSON field names.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that records a share of a content: per channel, the link shared and the app it
 * was shared to.
 */
public class EngagementRequest {
    @SerializedName("engagements")
    public List<RequestEngagement> engagements;
    @SerializedName("content_id")
    public String contentId;
    /**
     * Sent under the key "program" although the field is named programId.
     */
    @SerializedName("program")
    public String programId;

    public EngagementRequest(List<RequestEngagement> engagements, String contentId, String programId) {
        this.engagements = engagements;
        this.contentId = contentId;
        this.programId = programId;
    }

    public static class RequestEngagement {
        @SerializedName("content_channel_id")
        public String contentChannelId;
        @SerializedName("share_attributes")
        public List<ShareAttribute> shareAttributes;

        public RequestEngagement(String contentChannelId, List<ShareAttribute> shareAttributes) {
            this.contentChannelId = contentChannelId;
            this.shareAttributes = shareAttributes;
        }

        /**
         * Example: one url shared to two apps from a single channel is one RequestEngagement with
         * two ShareAttribute entries.
         */
        public static class ShareAttribute {
            @SerializedName("url")
            public String url;
            @SerializedName("channel")
            public String channel;

            public ShareAttribute(String url, String channel) {
                this.url = url;
                this.channel = channel;
            }
        }
    }
}
