package com.weldatra.advodroid.model;

import java.util.List;

/**
 * A video upload that is under way, kept in the "jobs" table (one column per field, keyed by
 * tag) so the uploads list survives a restart.
 */
public class UploadContentJobModel {
    public String tag;
    public String title;
    public String description;
    public String linkUri;
    public String contentUri;
    public List<String> channelIds;

    public UploadContentJobModel(List<String> channelIds, String title, String description, String linkUri,
                                 String contentUri, String tag) {
        this.channelIds = channelIds;
        this.title = title;
        this.description = description;
        this.linkUri = linkUri;
        this.contentUri = contentUri;
        this.tag = tag;
    }
}
