/*
 * Immutable, serializable value that carries the fields of a content submission. One constructor
 * fills in link, thumbnail and photo data and leaves contentId null. The other takes a contentId
 * and leaves the link, thumbnail and photo null. The channel list is stored as passed in, so
 * serializing the model needs that list instance and its elements to be serializable.
 */
package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.io.Serializable;
import java.util.List;

/**
 * Data model for submit content
 *
 */
public class SubmitContentModel implements Serializable {
    public final String linkThumbnail;
    public final List<String> channelIds;
    public final SubmitContentType contentType;

    //! General info
    public final String title;
    public final String description;
    public final String linkUrl;
    public final String photoUri;
    public final String color;
    public final String contentId;
    public final boolean canPublishAsOwner;



    /**
     * Used when there is no existing content id; contentId is always null here.
     */
    public SubmitContentModel(
            List<String> channelIds,
            final SubmitContentType contentType,
            final String title,
            final String description,
            final String linkUrl,
            final String linkThumbnail,
            final String photoUri,
            final String color,
            final boolean canPublishAsOwner) {

        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.linkThumbnail = linkThumbnail;
        this.photoUri = photoUri;
        this.color = color;
        this.contentId = null;
        this.canPublishAsOwner = canPublishAsOwner;
    }

    /**
     * Used when an existing contentId is given; linkUrl, linkThumbnail and photoUri are always
     * null here.
     */
    public SubmitContentModel(
        List<String> channelIds,
        final SubmitContentType contentType,
        final String title,
        final String description,
        final String color,
        final String contentId,
        final boolean canPublishAsOwner) {

        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.color = color;
        this.contentId = contentId;
        this.channelIds = channelIds;
        this.linkUrl = null;
        this.linkThumbnail = null;
        this.photoUri = null;
        this.canPublishAsOwner = canPublishAsOwner;
    }

    @Override
    public String toString() {
        // Prints every field. The boolean is also wrapped in quotes like the string fields.
        return "SubmitContentModel{" +
                "channelIds=" + channelIds +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", linkThumbnail='" + linkThumbnail + '\'' +
                ", photoUri='" + photoUri + '\'' +
                ", color='" + color + '\'' +
                ", contentId='" + contentId + '\'' +
                ", canPublishAsOwner='" + canPublishAsOwner + '\'' +
                '}';
    }
}
