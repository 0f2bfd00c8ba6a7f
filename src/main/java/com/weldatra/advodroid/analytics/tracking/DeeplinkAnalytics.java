/*
 * Records analytics when a deeplink from email or push is opened, and when routed content is read.
 * getLocation maps a route's type and id to a location string, and getAdditionalValues uses that
 * location to pick extra ids (channel, profile) plus the membership and brand ids. trackDeeplink
 * combines both and tracks the source's event name.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.pushnotification.router.Route;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DeeplinkAnalytics {

    /**
     * Each source pairs the event name to track with the location used for post routes that carry
     * an id.
     */
    public enum DeeplinkSource {
        EMAIL("ADV:DeeplinkEmail:open", "email_deeplink"),
        PUSH_NOTIFICATION("ADV:DeeplinkPush:open", "push_deeplink");

        public final String event;
        public final String location;

        DeeplinkSource(String event, String location) {
            this.event = event;
            this.location = location;
        }
    }

    /**
     * Keys depend on the location passed in. "channel" adds the route id as channel id, plus the
     * cached name only when the cache returns one. The personal profile uses the signed-in user's
     * id and the public profile uses the route id. Membership and brand ids are always added.
     */
    public static Map<String, String> getAdditionalValues(String location, Route route) {
        // Add some additional IDs to event. Simple cases.
        final Map<String, String> header = new HashMap<>();
        final WeldaTraApplication application = WeldaTraApplication.getInstance();

        if (StringUtils.equals(location, "channel")) {
            final String chid = route.getId();
            final String name = CacheManager.getInstance().getChannelName(chid);
            header.put("content_channel_id", chid);
            if (null != name) {
                header.put("content_channel_name", name);
            }
        }
        if (StringUtils.equals(location, "personal_profile")) {
            header.put("profile_id", StateManager.getProfileId(application));
        } else if (StringUtils.equals(location, "public_profile")) {
            header.put("profile_id", route.getId());
        }
        header.put("program_membership_id", StateManager.getCurrentProgramMembershipId(application));
        header.put("brand_id", StateManager.getBrandId(application));
        return header;
    }

    public static String getLocation(Route route, DeeplinkSource source) {
        // For example, PROFILE with a blank id maps to "personal_profile", and POST with an id
        // maps to the source's location such as "push_deeplink".
        switch (route.getType()) {
            case POST:
                if (StringUtils.isBlank(route.getId())) {
                    return "personalized_feed";
                } else {
                    return source.location;
                }
            case PROFILE:
                if (StringUtils.isBlank(route.getId())) {
                    return "personal_profile";
                } else {
                    return "public_profile";
                }
            case MENU:
                return "organization_menu";
            case ACTIVITIES:
                return "recent_activity";
            case EXPLORE:
                // Without an id, EXPLORE falls through to the same lower-cased type string as the
                // default branch. With an id, it is treated as a channel.
                if (StringUtils.isBlank(route.getId())) {
                    return route.getType().toString().toLowerCase();
                } else {
                    return "channel";
                }
            default:
                return route.getType().toString().toLowerCase();
        }
    }

    public static void trackDeeplink(Route route, DeeplinkSource source) {
        // The location is computed first because getAdditionalValues keys its extra ids off it.
        final String location = getLocation(route, source);
        final String tok = route.getToken();

        final BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("location", location);
        builder.put("tok", tok);
        builder.put("content_id", route.getId());
        final Map<String, String> additionalValues = getAdditionalValues(location, route);
        builder.putAll(additionalValues);

        builder.track(source.event);
    }

    /**
     * Uses the route's origin as the location rather than the mapping in getLocation.
     */
    public static void trackRead(Route route, String feedItemId) {
        final BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("location", route.getOrigin());
        builder.put("content_id", route.getId());
        builder.put("tok", route.getToken());
        builder.put("feed_item_id", feedItemId);

        builder.track("ADV:ContentCard:read");
    }

}
