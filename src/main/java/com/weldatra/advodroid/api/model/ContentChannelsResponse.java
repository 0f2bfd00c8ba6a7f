package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The channels of a program, as listed under "content_channels".
 */
public class ContentChannelsResponse {
    @SerializedName("content_channels")
    public List<ContentChannel> contentChannels;

    public List<ContentChannel> getContentChannels() {
        return contentChannels;
    }

    /**
     * False when the body had no channel list; an empty list is valid.
     */
    public boolean isResponseValid() {
        return contentChannels != null;
    }
}
