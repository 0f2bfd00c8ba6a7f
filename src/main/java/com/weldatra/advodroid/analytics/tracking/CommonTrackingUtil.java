/*
 * Builds and sends behavior-analytics events for feed cards, bookmarks, follows, invites, likes
 * and settings screens. Each tracking method starts a fresh BehaviorAnalytics builder, puts
 * key/value pairs drawn from a FeedTrackEvent or from plain arguments, and ends by tracking one
 * event name. Several methods first call updateEventContentChannelName, which overwrites the
 * passed event's channel name with the cached name, so callers see their event changed.
 * isAddAnalyticsProfileId is the shared rule for whether "profile_id" is attached, and
 * StateManager supplies the current user's profile, membership, brand and home channel ids.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.cache.CacheManager;

import org.apache.commons.lang3.StringUtils;

public class CommonTrackingUtil {
    /**
     * Returns {code, message}. The code is the first error's code when hasErrors() is true, else
     * the numeric errorCode field as text. The message is the first detail's message if that list
     * is non-empty, else the localized message, then the plain message, then "Server Error". For
     * example, an error with code "E1" and detail "Not found" gives {"E1","Not found"}. The
     * response must be non-null.
     */
    public static String[] extractError(ApiErrorResponse response) {
        String statusCode =  response.hasErrors()?response.getErrors().get(0).getCode():String.valueOf(response.errorCode);
        String errorCode = response.hasErrors() && response.getErrors().get(0).getDetail() != null && !response.getErrors().get(0).getDetail().isEmpty()?response.getErrors().get(0).getDetail().get(0).getMessage():(response.getLocalizedMessage()==null?(response.getMessage()==null?"Server Error":response.getMessage()):response.getLocalizedMessage());
        return new String[]{statusCode,errorCode};
    }

    /**
     * True only when profileId is not blank and either the location is one of the nine listed
     * screens or profileId differs from the signed-in user's id. For example, location
     * "personalized_feed" with the user's own id gives false, while another user's id gives true.
     * A blank id always gives false.
     */
    public static boolean isAddAnalyticsProfileId(String location, String profileId) {
        return (StringUtils.equals(location, "channel") || StringUtils.equals(location, "channel_explore") || StringUtils.equals(location, "bookmarks") || StringUtils.equals(location, "personal_profile_bookmark") || StringUtils.equals(location, "public_profile_recent_activity") || StringUtils.equals(location, "personal_profile_recent_activity") || StringUtils.equals(location, "recent_activity") || StringUtils.equals(location, "public_profile") || StringUtils.equals(location, "personal_profile") || !StringUtils.equals(profileId, StateManager.getProfileId(WeldaTraApplication.getInstance()))) && !StringUtils.isBlank(profileId);
    }

    /**
     * Mutates trackEvent's channel name via the cache lookup before reading it. Nothing is sent
     * when the event name is null.
     */
    public static void personalProfileTracking(FeedTrackEvent trackEvent) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        // The content fields and "featured" go in only when both content and feed item ids are
        // non-blank, so a partial pair is dropped entirely.
        if (StringUtils.isNotBlank(trackEvent.getContentId()) && StringUtils.isNotBlank(trackEvent.getFeedItemId())) {
            analytics.put("content_id", trackEvent.getContentId());
            analytics.put("feed_item_id", trackEvent.getFeedItemId());
            analytics.put("featured", trackEvent.getFeatured());
        }
        CommonTrackingUtil.updateEventContentChannelName(trackEvent);
        analytics.put("location", trackEvent.getLocation());
        analytics.put("content_channel_id", trackEvent.getContentChannelId());
        analytics.put("content_channel_name", trackEvent.getContentChannelName());
        // Case-insensitive, so "public_profile" and "personal_profile" both skip the position.
        if (!StringUtils.containsIgnoreCase(trackEvent.getLocation(), "profile")) {
            analytics.put("position", trackEvent.getPosition());
        }
        if (CommonTrackingUtil.isAddAnalyticsProfileId(trackEvent.getLocation(), trackEvent.getProfileId())) {
            analytics.put("profile_id", trackEvent.getProfileId());
        }
        if (trackEvent.getErrorCode() != null) {
            analytics.put("error_title", trackEvent.getErrorCode());
        }
        if (trackEvent.getStatusCode() != null) {
            analytics.put("status_code", trackEvent.getStatusCode());
        }
        if (trackEvent.getEventName() != null) {
            analytics.build().track(trackEvent.getEventName());
        }
    }

    /**
     * Skips null, empty and whitespace-only values, so the key is absent rather than blank.
     */
    public static void putFieldIntoBuilder(String key, String value, BehaviorAnalytics.Builder builder) {
        if (!StringUtils.isBlank(value)) {
            builder.put(key, value);
        }
    }

    /**
     * The channel fields are added only for the channel and the two profile locations. The channel
     * name falls back to channelDefaultName when channelName is null or empty, and only if
     * channelId is non-blank. bookmarkEvent picks between the bookmark and unbookmark event names.
     */
    public static void trackBookmarkMetric(boolean bookmarkEvent, String location, String channelId, String channelName, String contentId, String feedItemId,final String position, String profileId, boolean isFeatured, String channelDefaultName) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        analytics.put("location", location);
        if (StringUtils.equals(location, "channel") || StringUtils.equals(location, "personal_profile") || StringUtils.equals(location, "public_profile")) {
            analytics.put("content_channel_id", channelId);
            if (StringUtils.isNotBlank(channelId)) {
                analytics.put("content_channel_name", StringUtils.isEmpty(channelName) ? channelDefaultName : channelName);
            }
        }
        analytics.put("content_id", contentId);
        analytics.put("feed_item_id", feedItemId);
        analytics.put("featured", isFeatured);
        if (CommonTrackingUtil.isAddAnalyticsProfileId(location, profileId)) {
            analytics.put("profile_id", profileId);
        }
        analytics.build().track(bookmarkEvent ? "ADV:Bookmark:tap" : "ADV:Unbookmark:tap");
    }

    public static void trackCardMenu(FeedTrackEvent trackEvent) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        analytics.put("content_id", trackEvent.getContentId());
        analytics.put("feed_item_id", trackEvent.getFeedItemId());
        analytics.put("featured", trackEvent.getFeatured());
        CommonTrackingUtil.updateEventContentChannelName(trackEvent);
        analytics.put("location", trackEvent.getLocation());
        // The two likes-list events never carry channel fields. For the rest, each channel field
        // is added only when non-blank.
        if (!StringUtils.equals(trackEvent.getEventName(), "ADV:ContentCard:Likes:seeall") && !StringUtils.equals(trackEvent.getEventName(), "ADV:ContentCard:Likes:Profile:tap")) {
            CommonTrackingUtil.putFieldIntoBuilder("content_channel_id", trackEvent.getContentChannelId(), analytics);
            CommonTrackingUtil.putFieldIntoBuilder("content_channel_name", trackEvent.getContentChannelName(), analytics);
        }
        // A position of "-1" means there is no position, so the key is omitted.
        if (!StringUtils.equals(trackEvent.getPosition(), String.valueOf(-1))) {
            analytics.put("position", trackEvent.getPosition());
        }
        if (CommonTrackingUtil.isAddAnalyticsProfileId(trackEvent.getLocation(), trackEvent.getProfileId())) {
            analytics.put("profile_id", trackEvent.getProfileId());
        }
        analytics.build().track(trackEvent.getEventName());
    }

    /**
     * Unlike the other card methods, "profile_id" here depends only on the location (bookmarks,
     * recent activity, channel) with no blank check on the id.
     */
    public static void trackCardMoreLess(FeedTrackEvent trackEvent) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        analytics.put("content_id", trackEvent.getContentId());
        analytics.put("feed_item_id", trackEvent.getFeedItemId());
        analytics.put("featured", trackEvent.getFeatured());
        CommonTrackingUtil.updateEventContentChannelName(trackEvent);
        analytics.put("location", trackEvent.getLocation());
        CommonTrackingUtil.putFieldIntoBuilder("content_channel_id", trackEvent.getContentChannelId(), analytics);
        CommonTrackingUtil.putFieldIntoBuilder("content_channel_name", trackEvent.getContentChannelName(), analytics);
        analytics.put("position", trackEvent.getPosition());
        if (StringUtils.equals(trackEvent.getLocation(), "bookmarks") || StringUtils.equals(trackEvent.getLocation(), "recent_activity") || StringUtils.equals(trackEvent.getLocation(), "channel")) {
            analytics.put("profile_id", trackEvent.getProfileId());
        }
        analytics.build().track(trackEvent.getEventName());
    }

    /**
     * Forwards to the nine-argument overload. The channel id is passed only when the location
     * equals "channel" ignoring case. A null profile id falls back to the signed-in user's id,
     * which isAddAnalyticsProfileId then accepts only for its listed locations.
     */
    public static void trackCardViewMetrics(FeedTrackEvent trackEvent, boolean didCardBecomeVisible) {
        CommonTrackingUtil.trackCardViewMetrics(didCardBecomeVisible, trackEvent.getLocation(), trackEvent.getContentId(), trackEvent.getFeedItemId(), trackEvent.getPosition(), StringUtils.equalsIgnoreCase(trackEvent.getLocation(), "channel") ? trackEvent.getContentChannelId() : null, trackEvent.getProfileId() == null ? StateManager.getProfileId(WeldaTraApplication.getInstance()) : trackEvent.getProfileId(), trackEvent.getEventName(), trackEvent.getFeatured());
    }

    public static void trackFeedEvent(FeedTrackEvent trackEvent) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        if (StringUtils.isNotBlank(trackEvent.getContentId()) && StringUtils.isNotBlank(trackEvent.getFeedItemId())) {
            analytics.put("feed_item_id", trackEvent.getFeedItemId());
            analytics.put("content_id", trackEvent.getContentId());
            analytics.put("featured", trackEvent.getFeatured());
        }
        if (CommonTrackingUtil.isAddAnalyticsProfileId(trackEvent.getLocation(), trackEvent.getProfileId())) {
            analytics.put("profile_id", StringUtils.isEmpty(trackEvent.getProfileId()) ? StateManager.getProfileId(WeldaTraApplication.getInstance()) : trackEvent.getProfileId());
        }
        CommonTrackingUtil.updateEventContentChannelName(trackEvent);
        if (StringUtils.equals(trackEvent.getLocation(), "channel")) {
            analytics.put("content_channel_id", trackEvent.getContentChannelId());
            // The name comes from the event, whose channel name was just refreshed from the cache,
            // or from a second cache lookup when it is null or empty.
            if (!StringUtils.isBlank(trackEvent.getContentChannelId())) {
                analytics.put("content_channel_name", StringUtils.isEmpty(trackEvent.getContentChannelName()) ? CacheManager.getInstance().getChannelName(trackEvent.getContentChannelId()) : trackEvent.getContentChannelName());
            }
        }
        analytics.put("location", trackEvent.getLocation());
        if (!StringUtils.equals(trackEvent.getPosition(), String.valueOf(-1))) {
            analytics.put("position", trackEvent.getPosition());
        }
        // The reaction and error fields are put unconditionally, even when the event leaves them
        // null.
        analytics.put("reaction_type", trackEvent.getReactionType());
        analytics.put("reaction_count", trackEvent.getReactionCount());
        analytics.put("error_title", trackEvent.getErrorCode());
        analytics.put("status_code", trackEvent.getStatusCode());
        analytics.build().track(trackEvent.getEventName());
    }

    public static void trackFollowChannelMetric(String channelId, String channelName, boolean isFollowEvent, String location, final String position, String profileId) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        analytics.put("content_channel_name", channelName);
        analytics.put("content_channel_id", channelId);
        analytics.put("location", location);
        analytics.put("position", position);
        if (CommonTrackingUtil.isAddAnalyticsProfileId(location, profileId)) {
            analytics.put("profile_id", profileId);
        }
        analytics.build().track(isFollowEvent ? "ADV:Channel:follow" : "ADV:Channel:unfollow");
    }

    /**
     * The location is fixed to "organization_menu" whatever the event holds. The error fields are
     * added only when non-null, for example after updateEventError.
     */
    public static void trackInviteEvent(FeedTrackEvent trackEvent) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        analytics.put("location", "organization_menu");
        analytics.put("destination", trackEvent.getInviteDestination());
        analytics.put("trackable_url", trackEvent.getInviteTrackableUrl());
        if(trackEvent.getErrorCode()!=null){
            analytics.put("error_title", trackEvent.getErrorCode());
        }
        if(trackEvent.getStatusCode()!=null){
            analytics.put("status_code", trackEvent.getStatusCode());
        }
        analytics.build().track(trackEvent.getEventName());
    }

    /**
     * Ignores the event's own location and event name and always sends the likes-profile tap with
     * location "likes".
     */
    public static void trackLikesTap(FeedTrackEvent trackEvent) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        analytics.put("content_id", trackEvent.getContentId());
        analytics.put("feed_item_id", trackEvent.getFeedItemId());
        analytics.put("featured", trackEvent.getFeatured());
        analytics.put("position", trackEvent.getPosition());
        analytics.put("profile_id", trackEvent.getProfileId());
        analytics.put("location", "likes");
        analytics.build().track("ADV:Likes:Profile:tap");
    }

    public static void trackRecommendedChannelCard(FeedTrackEvent trackEvent) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        analytics.put("location", trackEvent.getLocation());
        analytics.put("content_channel_id", trackEvent.getContentChannelId());
        CommonTrackingUtil.updateEventContentChannelName(trackEvent);
        analytics.put("content_channel_name", trackEvent.getContentChannelName());
        analytics.put("position", trackEvent.getPosition());
        if (CommonTrackingUtil.isAddAnalyticsProfileId(trackEvent.getLocation(), trackEvent.getProfileId())) {
            analytics.put("profile_id", trackEvent.getProfileId());
        }
        analytics.build().track(trackEvent.getEventName());
    }

    /**
     * The overloads chain: no location defaults to "organization_menu", no error passes nulls, and
     * a response is split by extractError. All of them end in the four-argument version.
     */
    public static void trackSettings(String eventName) {
        CommonTrackingUtil.trackSettings(eventName, "organization_menu");
    }

    /**
     * Fills the event's error fields from the response in place and returns the same instance so
     * calls can chain. errorCode receives the first error's code (or the errorCode field), and
     * statusCode receives the detail or fallback message as in extractError.
     */
    public static FeedTrackEvent updateEventError(FeedTrackEvent trackEvent, ApiErrorResponse response){
         trackEvent.setErrorCode(response.hasErrors()?response.getErrors().get(0).getCode():String.valueOf(response.errorCode));
         trackEvent.setStatusCode(response.hasErrors() && response.getErrors().get(0).getDetail() != null && !response.getErrors().get(0).getDetail().isEmpty()?response.getErrors().get(0).getDetail().get(0).getMessage():(response.getLocalizedMessage()==null?(response.getMessage()==null?"Server Error":response.getMessage()):response.getLocalizedMessage()));
        return trackEvent;
    }

    /**
     * Replaces any caller-supplied channel name with the cache's answer for the event's channel
     * id.
     */
    public static void updateEventContentChannelName(FeedTrackEvent trackEvent){
         trackEvent.setContentChannelName(CacheManager.getInstance().getChannelName(trackEvent.getContentChannelId()));
    }
    public static void trackSettings(String eventName, String location) {
        CommonTrackingUtil.trackSettings(eventName, location, null, null);
    }
    public static void trackSettings(String eventName, String location,ApiErrorResponse response){
        // Element 0 is the code and element 1 is the message, passed as errorCode and statusCode
        // respectively.
        String[] errorDetails=extractError(response);
        CommonTrackingUtil.trackSettings(eventName, location, errorDetails[0], errorDetails[1]);
    }

    /**
     * Null error values are still put, so settings events always carry the same key set alongside
     * membership and brand ids.
     */
    public static void trackSettings(String eventName, String location, String  errorCode,String statusCode) {
        WeldaTraApplication application = WeldaTraApplication.getInstance();
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        analytics.put("program_membership_id", StateManager.getCurrentProgramMembershipId(application));
        analytics.put("brand_id", StateManager.getBrandId(application));
        analytics.put("location", location);
        analytics.put("error_title", errorCode);
        analytics.put("status_code", statusCode);
        analytics.build().track(eventName);
    }

    public static void trackCardViewMetrics(boolean alreadyViewed, String location, String contentId, String feedItemId, final String position, String contentChannelId, String profileId, String eventName, boolean isFeatured) {
        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        // The flag is sent as 1 or 0 rather than a boolean.
        analytics.put("already_viewed", alreadyViewed?1:0);
        analytics.put("location", location);
        analytics.put("content_id", contentId);
        // Channel fields are skipped for a blank id and for the user's home channel, so only other
        // channels are reported, with the name looked up from the cache.
        if (StringUtils.isNotBlank(contentChannelId) && !StringUtils.equals(contentChannelId, StateManager.getHomeChannelId(WeldaTraApplication.getInstance()))) {
            analytics.put("content_channel_id", contentChannelId);
            analytics.put("content_channel_name", CacheManager.getInstance().getChannelName(contentChannelId));
        }
        analytics.put("feed_item_id", feedItemId);
        analytics.put("position", position);
        analytics.put("featured", isFeatured);
        if (CommonTrackingUtil.isAddAnalyticsProfileId(location, profileId)) {
            analytics.put("profile_id", profileId);
        }
        analytics.build().track(eventName);
    }
}
