/*
 * Gson maps the four keys of the preview body onto public fields, and each getter returns its
 * field unchanged.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * What the server read from a link the user wants to post.
 */
public class LinkPreviewResponse {
    @SerializedName("url")
    public String url;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /**
     * Read from "image_url"; a missing key leaves it null, as with the other fields.
     */
    @SerializedName("image_url")
    public String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
