/*
 * Describes one content channel parsed from JSON: text fields such as name, description, image
 * URLs and timestamps, a follower count, and flags for new content, following and the submit and
 * publish permissions. The accessors read and write the public fields directly. equals and
 * hashCode both cover the same sixteen fields, so two channels match only when every field
 * matches. toString lists most of these fields.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ContentChannel {

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    
    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }


    @SerializedName("description")
    public String description;

    public String name;

    public String imageUrl;

    public String sortIndex;

    @SerializedName("background_image_url")
    public String backgroundImageUrl;

    @SerializedName("background_color")
    public String backgroundColor;

    @SerializedName("newContent")
    public boolean newContent;

    /**
     * Filled from the JSON key "following".
     */
    @SerializedName("following")
    public boolean isFollowingChannel;

    @SerializedName("follower_count")
    public int followerCount;

    public String lastViewedFeedItemId;

    @SerializedName("last_published_at")
    public String lastPublishedAt;

    /**
     * Filled from the JSON key "last_content_published_at".
     */
    @SerializedName("last_content_published_at")
    public String lastContentPublisedAt;

    @SerializedName("can_submit")
    public boolean canSubmit;

    @SerializedName("can_publish_as_owner")
    public boolean canPublishAsOwner;

    @SerializedName("auto_publish")
    public boolean autoPublish;

    /**
     * canSubmit(), canPublishAsOwner() and autoPublish() read their flags without a get or is
     * prefix; their setters come further down.
     */
    public boolean canSubmit() {
        return canSubmit;
    }

    public boolean canPublishAsOwner() {
        return canPublishAsOwner;
    }

    public boolean autoPublish() {
        return autoPublish;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean getNewContent() {
        return newContent;
    }

    public void setNewContent(boolean newContent) {
        this.newContent = newContent;
    }

    /**
     * Boxes the primitive flag. The conditional always gives back the flag's own value, so true
     * returns true and false returns false.
     */
    public Boolean getIsFollowingChannel() {
        return isFollowingChannel ? isFollowingChannel : false;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setFollowingChannel(Boolean followingChannel) {
        this.isFollowingChannel = followingChannel;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public String getLastViewedFeedItemId() {
        return lastViewedFeedItemId;
    }

    public void setLastViewedFeedItemId(String lastViewedFeedItemId) {
        this.lastViewedFeedItemId = lastViewedFeedItemId;
    }

    public String getLastPublishedAt() {
        return lastPublishedAt;
    }

    public void setLastPublishedAt(String lastPublishedAt) {
        this.lastPublishedAt = lastPublishedAt;
    }

    public String getLastContentPublisedAt() {
        return lastContentPublisedAt;
    }

    public void setLastContentPublisedAt(String lastContentPublisedAt) {
        this.lastContentPublisedAt = lastContentPublisedAt;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setCanPublishAsOwner(boolean canPublishAsOwner) {
        this.canPublishAsOwner = canPublishAsOwner;
    }

    public void setAutoPublish(boolean autoPublish) {
        this.autoPublish = autoPublish;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal channels always get equal hashes,
     * as HashMap and HashSet require. Objects.hash boxes the booleans and the int.
     */
    @Override
    public int hashCode() {

        return Objects.hash(id,name,description,imageUrl,backgroundImageUrl,backgroundColor,
                newContent,isFollowingChannel,followerCount,lastViewedFeedItemId,sortIndex,
                lastPublishedAt,lastContentPublisedAt,canSubmit,canPublishAsOwner,autoPublish);

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals a plain ContentChannel.
        if (ContentChannel.class != obj.getClass())
            return false;

        ContentChannel channel = (ContentChannel) obj;

        // Any differing flag or follower count returns false before any string field is compared.
        if( newContent != channel.newContent ||
                isFollowingChannel != channel.isFollowingChannel ||
                followerCount != channel.followerCount ||
                canSubmit != channel.canSubmit ||
                canPublishAsOwner != channel.canPublishAsOwner ||
                autoPublish != channel.autoPublish)
            return  false;

        // Compares id first, and either channel's id may be null.
        // The remaining string fields are compared null-safely.
        return ( Objects.equals(id , channel.id) &&
                Objects.equals(name , channel.name) &&
                Objects.equals(description , channel.description) &&
                Objects.equals(imageUrl , channel.imageUrl) &&
                Objects.equals(backgroundImageUrl , channel.backgroundImageUrl) &&
                Objects.equals(backgroundColor , channel.backgroundColor) &&
                Objects.equals(lastViewedFeedItemId , channel.lastViewedFeedItemId) &&
                Objects.equals(sortIndex , channel.sortIndex) &&
                Objects.equals(lastPublishedAt , channel.lastPublishedAt) &&
                Objects.equals(lastContentPublisedAt , channel.lastContentPublisedAt) );

    }

    /**
     * Values from canSubmit onward are printed inside quotes, as in canSubmit='true'.
     * backgroundColor is not part of the output.
     */
    @Override
    public String toString() {
        return "ContentChannel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", newContent=" + newContent +
                ", isFollowingChannel=" + isFollowingChannel +
                ", followerCount=" + followerCount +
                ", lastViewedFeedItemId='" + lastViewedFeedItemId + '\'' +
                ", sortIndex='" + sortIndex + '\'' +
                ", lastPublishedAt='" + lastPublishedAt + '\'' +
                ", lastContentPublisedAt='" + lastContentPublisedAt + '\'' +
                ", canSubmit='" + canSubmit + '\'' +
                ", canPublishAsOwner='" + canPublishAsOwner + '\'' +
                ", autoPublish='" + autoPublish + '\'' +
                '}';
    }
}
