/*
 * Sends search and assistant analytics events through the BehaviorAnalytics builder, which adds
 * the default properties at track time. Each click or impression method maps the item's type or
 * key to an event name and a property, then builds and tracks the event. Items whose type or key
 * is not handled produce no event.
 */
package com.weldatra.advodroid.analytics.tracking;

import android.net.Uri;

import com.segment.analytics.Properties;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Search and Assistant Search tracking of search results with clicks,
 * impressions, and searches.
 */

public class AssistantAnalytics {

    /**
     * Each plain track overload tags the event with a location: "search" unless the caller passes
     * one in.
     */
    public static void track(String event) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("location", "search");
        builder.track(event);
    }

    public static void track(String event, String errorTitle, String statusCode) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("location", "search");
        builder.put("error_title", errorTitle);
        builder.put("status_code", statusCode);
        builder.track(event);
    }

    public static void track(String location, String event) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("location", location);
        builder.track(event);
    }

    /**
     * Returns without tracking when the item has no content. Every handled type reports
     * content.id, but each under its own property key.
     */
    public static void trackClick(AssistantItemModel item) {
        if (item.content == null) {
            return;
        }

        String label = null;
        String id = null;
        String key = null;

        switch (item.type) {
            case CONTENT:
                id = item.content.id;
                label = "ADV:ContentCard:tap";
                key = "content_id";
                break;
            case PROFILE:
                id = item.content.id;
                label = "ADV:Profile:tap";
                key = "profile_id";
                break;
            case CHANNEL:
                id = item.content.id;
                label = "ADV:ChannelCard:tap";
                key = "content_channel_id";
                break;
            case VIEW_ALL:
                id = item.content.id;
                label = "ADV:ViewAllCard:tap";
                key = "view_all";
                break;
        }

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("location", "search");
        builder.put(key, id);

        builder.track(label);
    }

    /**
     * Mirrors trackClick with view events. VIEW_ALL instead sends the search view-all event name.
     */
    public static void trackImpression(AssistantItemModel item) {
        if (item.content == null) {
            return;
        }

        String label = null;
        String id = null;
        String key = null;

        switch (item.type) {
            case CONTENT:
                id = item.content.id;
                label = "ADV:ContentCard:view";
                key = "content_id";
                break;
            case PROFILE:
                id = item.content.id;
                label = "ADV:Profile:view";
                key = "profile_id";
                break;
            case CHANNEL:
                id = item.content.id;
                label = "ADV:ChannelCard:view";
                key = "content_channel_id";
                break;
            case VIEW_ALL:
                id = item.content.id;
                label = "ADV:Search:Search:viewall";
                key = "view_all";
                break;
        }

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("location", "search");
        builder.put(key, id);

        builder.track(label);
    }

    /**
     * Position is added before the switch, but it is only sent if the notification type sets a
     * label.
     */
    public static void trackClick(AssistantMessageModel notification, int position) {
        if (notification.messageModelV3 == null) {
            return;
        }

        String label = null;
        String location = null;
        Properties properties = new Properties();
        properties.put("position", position);

        // Both shortlist types set the location to "assistant" and then fall through into the
        // ASSISTANT_NOTIFICATION branch. Any other type leaves label null and nothing is tracked.
        switch (notification.type) {
            case ASSISTANT_SHORTLIST_NOTIFICATION:
            case ASSISTANT_SHORTLIST_MORE_NOTIFICATION:
                location = "assistant";
                // falls through
            case ASSISTANT_NOTIFICATION:
                // For example, ASSISTANT_SHORTLIST_NOTIFICATION reports "assistant", while
                // ASSISTANT_NOTIFICATION leaves location null and reports "notifications".
                properties.put("location", StringUtils.isNotBlank(location) ? location : "notifications");
                properties.put("notification_id", notification.messageModelV3.id);
                if (notification.messageModelV3.hasValidSubjectEndpointData()) {
                    // The content id is the endpoint's last path segment, so an endpoint ending in
                    // /content/123 gives "123".
                    properties.put("content_id", Uri.parse(notification.messageModelV3.subject.endpoint).getLastPathSegment());
                }
                label = "ADV:NotificationCard:tap";
                break;
        }

        if (label != null) {
            BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
            // putAll copies the map as it is, without the null and blank filtering that put
            // applies.
            builder.putAll(properties);

            builder.track(label);
        }
    }

    public static void trackImpression(AssistantMessageModel notification, int position) {
        if (notification.messageModelV3 == null) {
            return;
        }

        String label = null;
        String location = null;
        Properties properties = new Properties();

        switch (notification.type) {
            case ASSISTANT_SHORTLIST_NOTIFICATION:
            case ASSISTANT_SHORTLIST_MORE_NOTIFICATION:
                location = "assistant";
                // falls through
            case ASSISTANT_NOTIFICATION:
                properties.put("location", StringUtils.isNotBlank(location) ? location : "notifications");
                properties.put("notification_id", notification.messageModelV3.id);
                // Unlike the click event, content_id is always put here: either the endpoint's
                // last path segment or null when the subject or its endpoint is missing.
                properties.put("content_id", notification.messageModelV3.hasValidSubjectData() && StringUtils.isNotBlank(notification.messageModelV3.subject.endpoint)
                        ? Uri.parse(notification.messageModelV3.subject.endpoint).getLastPathSegment() : null);
                properties.put("position", position);
                label = "ADV:NotificationCard:view";
                break;
        }

        if (label != null) {
            BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
            builder.putAll(properties);

            builder.track(label);
        }
    }

    /**
     * Tracks every notification that has a messageModelV3, whatever its type, and always uses the
     * "assistant" location.
     */
    public static void trackClear(AssistantMessageModel notification, int position) {
        if (notification.messageModelV3 == null) {
            return;
        }

        Properties properties = new Properties();
        properties.put("location", "assistant");
        properties.put("notification_id", notification.messageModelV3.id);
        properties.put("content_id", notification.messageModelV3.hasValidSubjectData() && StringUtils.isNotBlank(notification.messageModelV3.subject.endpoint)
                ? Uri.parse(notification.messageModelV3.subject.endpoint).getLastPathSegment() : null);
        properties.put("position", position);

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.putAll(properties);

        builder.track("ADV:NotificationCard:clear");
    }

    /**
     * Only the "people" and "channels" keys are tracked. getKey() must not return null, since a
     * switch on a null string throws NullPointerException.
     */
    public static void trackClick(ApiButtonModel button) {
        String event = null;

        switch (button.getKey()) {
            case "people":
                event = "ADV:Category:People:tap";
                break;
            case "channels":
                event = "ADV:Category:Channel:tap";
                break;

            default:
                break;
        }

        if (event != null) {
            BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
            builder.put("location", "search");
            builder.track(event);
        }
    }

    public static void trackImpression(ApiButtonModel button) {
        String event = null;

        switch (button.getKey()) {
            case "people":
                event = "ADV:Category:People:view";
                break;
            case "channels":
                event = "ADV:Category:Channel:view";
                break;

            default:
                break;
        }

        if (event != null) {
            BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
            builder.put("location", "search");
            builder.track(event);
        }
    }
}
