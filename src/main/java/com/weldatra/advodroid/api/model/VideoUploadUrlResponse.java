package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The url a video file is uploaded to with a PUT; once uploaded, the video is posted by it.
 */
public class VideoUploadUrlResponse {
    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }
}
