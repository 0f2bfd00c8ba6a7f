package com.weldatra.advodroid.analytics;

import android.content.Context;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Analytics helper for tracking events
 *
 * Usage:
 * <code>
 *   BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
 *   builder.put("request_method", method);
 *   builder.putAll(properties);
 *
 *   builder.build().track(eventName);
 * </code>
 */
public class BehaviorAnalytics {

    public Properties properties;
    public Context context;

    // Builder Constructor
    public BehaviorAnalytics(Context context, Builder builder) {
        this.context = context;
        // The builder's Properties are shared, not copied, so later puts on the builder show up
        // here.
        this.properties = builder.properties;
    }

    /**
     * Init a new Builder.
     *
     * @return Builder
     */
    public static Builder builder() {
        // Always uses the application instance as context, so callers need not supply one.
        return new Builder(WeldaTraApplication.getInstance());
    }

    /**
     * Profile as personal or public depending on matching profile ID
     *
     * @param profileId The ID of a profile, typically userProfile.profileId
     * @return The correct analytics value
     */
    public static String getProfileTrackingParameter(String profileId) {
        String parameter = "public_profile";
        String userProfileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        // Case-insensitive match; two null IDs also count as personal.
        if (StringUtils.equalsIgnoreCase(userProfileId, profileId)) {
            parameter = "personal_profile";
        }
        return parameter;
    }

    /**
     * Profile as personal or public depending on matching profile ID
     * Use if tracking from the Profile > Recent Activity view
     *
     * @param profileId The ID of a profile, typically userProfile.profileId
     * @return The correct analytics value
     */
    public static String getRecentProfileTrackingParameter(String profileId) {
        String parameter = "public_profile_recent_activity";
        String userProfileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        // Same matching rule as getProfileTrackingParameter, including two nulls counting as
        // personal.
        if (StringUtils.equalsIgnoreCase(userProfileId, profileId)) {
            parameter = "personal_profile_recent_activity";
        }
        return parameter;
    }

    /**
     * Track an event and include defaults (tracking_id and user/program membership)
     *
     * @param eventString The event
     */
    public static void trackDefaults(String eventString) {
        Context context = WeldaTraApplication.getInstance();
        String programId = StateManager.getCurrentProgramMembershipId(context);
        String programGroup = StateManager.getBrandId(context);

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        // Null or blank IDs are dropped by put rather than sent.
        builder.put("program_membership_id", programId);
        builder.put("brand_id", programGroup);
        builder.track(eventString);
    }

    /**
     * Track an event (without using BehaviorAnalytics.Builder).
     * The event will contain defaults tracking_id, program_id and advocate_id
     *
     * @param eventString The event
     */
    public static void trackEvent(String eventString) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.build().track(eventString);
    }

    /**
     * Track a BehaviorAnalytics object. Automatically adds default tracking properties
     *
     * @param analyticsEvent Event name
     */
    public void track(String analyticsEvent) {
        // Defaults are added at send time, so they reflect current state rather than when the
        // builder was filled.
        addDefaults();

        Analytics.with(this.context).track(analyticsEvent, this.properties);
    }

    public final void addDefaults() {

        // A non-blank tracking_id always overwrites any value the caller put under that key.
        if (CacheManager.getInstance() != null) {
            String tracking_id = CacheManager.getInstance().getUserDataCacheManager().getTrackingId();
            if (StringUtils.isNotBlank(tracking_id)) {
                this.properties.putValue("tracking_id", tracking_id);
            }
        }

        // program_id and advocate_id are kept if the caller set them. These defaults go straight
        // into properties, skipping the null and blank filter of Builder.put.
        if (!this.properties.containsKey("program_id")) {
            this.properties.putValue("program_id", StateManager.getCurrentProgramId(this.context));
        }

        if (!this.properties.containsKey("advocate_id")) {
            this.properties.putValue("advocate_id", StateManager.getProfileId(this.context));
        }
    }

    /**
     * Builder class for Analytics
     */
    public static class Builder {

        public Properties properties;
        public Context context;

        /**
         * Create a new Builder object for BehaviorAnalytics
         *
         * @param context Context used for tracking
         */
        public Builder(Context context) {
            this.context = context;
            // Each builder starts with its own empty Properties, which every object it builds
            // shares.
            this.properties = new Properties();
        }

        /**
         * Build the BehaviorAnalytics object ready for tracking
         *
         * @return BehaviorAnalytics object
         */
        public BehaviorAnalytics build() {
            return new BehaviorAnalytics(this.context, this);
        }

        /**
         * Add a key/value pair to a BehaviorAnalytics object
         *
         * @param key   Key
         * @param value Value
         * @return self (for method chaining)
         */
        public Builder put(String key, Object value) {
            // Only String values are checked for blankness; numbers and other objects are stored
            // as given.
            if (null == key || null == value || (value instanceof String && StringUtils.isBlank((String) value))) {
                // don't track null or empty values
                return this;
            }
            this.properties.putValue(key, value);
            return this;
        }

        /**
         * Add a map of key/value pairs to a BehaviorAnalytics object
         *
         * @param keyValueMap A map of events
         * @return self (for method chaining)
         */
        public Builder putAll(Map<String, ?> keyValueMap) {
            if (keyValueMap != null) {
                // Entries bypass put's filtering, so null or blank values in the map are kept.
                this.properties.putAll(keyValueMap);
            }
            return this;
        }

        /**
         * Build and track an event, adding the tracking defaults
         *
         * @param eventString The event
         */
        public void track(String eventString) {
            // Each call builds a new object over the same Properties, so defaults from an earlier
            // track are still present.
            BehaviorAnalytics ana = this.build();
            ana.track(eventString);
        }
    }
}
