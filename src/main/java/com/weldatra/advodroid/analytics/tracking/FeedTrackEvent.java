/*
 * Carries the fields of one analytics event between UI code and CommonTrackingUtil. Fields are
 * public and also reachable through getters and fluent setters that return this, so an event can
 * be built in one chained expression. Constructors fill only the fields they take, leaving other
 * strings null and flags false. CommonTrackingUtil reads the fields and also writes back the
 * channel name and error fields.
 */
package com.weldatra.advodroid.analytics.tracking;

import java.io.Serializable;

public class FeedTrackEvent implements Serializable {
    public String location;
    /**
     * Kept as a string. The value "-1" is treated as no position by trackCardMenu and
     * trackFeedEvent.
     */
    public String position;
    /**
     * Overwritten by CommonTrackingUtil.updateEventContentChannelName with the cached name before
     * most card events are sent.
     */
    public String contentChannelName;
    public String contentChannelId;
    public String contentId;
    public String feedItemId;
    public String eventName;
    /**
     * A blank value keeps "profile_id" out of most events. A null value makes trackCardViewMetrics
     * use the signed-in user's id.
     */
    public String profileId;
    public String reactionType;
    public String reactionCount;
    public String inviteTrackableUrl;
    public String inviteDestination;
    public boolean isFeatured;
    public boolean isViewed;
    /**
     * Set together with statusCode by updateEventError, where this field holds the error code and
     * statusCode holds the message.
     */
    public String errorCode;
    public String statusCode;

    public String getErrorCode() {
        return errorCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getContentChannelId() {
        return contentChannelId;
    }

    public String getContentChannelName() {
        return contentChannelName;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Returns isFeatured, sent as the "featured" value.
     */
    public boolean getFeatured() {
        return isFeatured;
    }

    public String getEventName() {
        return eventName;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public String getInviteDestination() {
        return inviteDestination;
    }

    public String getInviteTrackableUrl() {
        return inviteTrackableUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getPosition() {
        return position;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getReactionCount() {
        return reactionCount;
    }

    public String getReactionType() {
        return reactionType;
    }


    /**
     * Every setter assigns one field and returns this, for chaining after a constructor.
     */
    public FeedTrackEvent setContentChannelId(String contentChannelId) {
        this.contentChannelId = contentChannelId;
        return this;
    }

    public FeedTrackEvent setContentChannelName(String contentChannelName) {
        this.contentChannelName = contentChannelName;
        return this;
    }

    public FeedTrackEvent setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public FeedTrackEvent setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public FeedTrackEvent setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public FeedTrackEvent setFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
        return this;
    }

    public FeedTrackEvent setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
        return this;
    }

    public FeedTrackEvent setInviteDestination(String inviteDestination) {
        this.inviteDestination = inviteDestination;
        return this;
    }

    public FeedTrackEvent setInviteTrackableUrl(String inviteTrackableUrl) {
        this.inviteTrackableUrl = inviteTrackableUrl;
        return this;
    }

    public FeedTrackEvent setLocation(String location) {
        this.location = location;
        return this;
    }

    public FeedTrackEvent setPosition(String position) {
        this.position = position;
        return this;
    }

    public FeedTrackEvent setProfileId(String profileId) {
        this.profileId = profileId;
        return this;
    }

    public FeedTrackEvent setReactionCount(String reactionCount) {
        this.reactionCount = reactionCount;
        return this;
    }

    public FeedTrackEvent setReactionType(String reactionType) {
        this.reactionType = reactionType;
        return this;
    }

    public FeedTrackEvent setStatusCode(String statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public FeedTrackEvent setViewed(boolean isViewed) {
        this.isViewed = isViewed;
        return this;
    }

    /**
     * Leaves content, channel and position fields null, which is enough for events such as invites
     * and settings that only need location, name and profile.
     */
    public FeedTrackEvent(String location, String eventName, String profileId) {
        this.location = location;
        this.eventName = eventName;
        this.profileId = profileId;
    }
    /**
     * Same as the nine-argument constructor but also sets the reaction type and count, which
     * trackFeedEvent sends.
     */
    public FeedTrackEvent(String location, String eventName,
                          String contentId, String feedItemId, String contentChannelId, String contentChannelName,
                          String position, String profileId, String reactionType, String reactionCount,boolean isFeatured) {
        this.location = location;
        this.eventName = eventName;
        this.contentId = contentId;
        this.feedItemId = feedItemId;
        this.position = position;
        this.profileId = profileId;
        this.reactionType = reactionType;
        this.reactionCount = reactionCount;
        this.contentChannelId = contentChannelId;
        this.contentChannelName = contentChannelName;
        this.isFeatured = isFeatured;
    }

    public FeedTrackEvent(String location, String eventName,
                          String contentId, String feedItemId, String contentChannelId, String contentChannelName,
                          String position, String profileId, boolean isFeatured) {
        this.location = location;
        this.eventName = eventName;
        this.contentId = contentId;
        this.feedItemId = feedItemId;
        this.position = position;
        this.profileId = profileId;
        this.contentChannelId = contentChannelId;
        this.contentChannelName = contentChannelName;
        this.isFeatured = isFeatured;
    }

    /**
     * Only location and position are set, and the event name stays null until setEventName is
     * called.
     */
    public FeedTrackEvent(String location, String position) {
        this.location = location;
        this.position = position;
    }
    public FeedTrackEvent(String contentChannelName) {
        this.contentChannelName = contentChannelName;
    }

    public FeedTrackEvent(){

    }
}
