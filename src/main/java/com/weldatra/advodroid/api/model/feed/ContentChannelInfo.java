package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Id and name of a channel a feed item is published in.
 */
public class ContentChannelInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
