/*
 * Holds a video's embed HTML, source type, duration and URL, each mapped by Gson from the
 * snake_case JSON key of the same name. All four are kept as strings exactly as received,
 * including the duration, so any parsing or conversion is left to callers.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

public class Video {
    @SerializedName("embed_html")
    public String embed_html;
    @SerializedName("source_type")
    public String source_type;
    @SerializedName("duration")
    public String duration;
    @SerializedName("url")
    public String url;

    public String getEmbed_html() {
        return embed_html;
    }

    public void setEmbed_html(String embed_html) {
        this.embed_html = embed_html;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
