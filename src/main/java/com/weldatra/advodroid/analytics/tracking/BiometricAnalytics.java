/*
 * Turns biometric and device session guard events into analytics events. The two event overloads
 * map each stage to an event name and ignore stages they do not list. The string overloads chain
 * down to one four-argument method, adding a null error title and then a zero error code as
 * defaults. That method adds the cached profile id, the location, the membership and brand ids,
 * and any error details, then tracks the event.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.userprofile.ProfileData;

import org.apache.commons.lang3.StringUtils;

/**
 * Centralized class for tracking events relating with fingerprint/biometric API
 */

public class BiometricAnalytics {

    /**
     * Both setup stages report the same enable event. Unlisted stages return before anything is
     * built.
     */
    public static void track(DeviceSessionGuardEvent event, String location) {
        String eventLabel = null;
        switch (event.mCurrentStage) {
            case KEYGUARD_LOGIN_SETUP:
            case FINGERPRINT_LOGIN_SETUP:
                eventLabel = "ADV:BiometricPrompt:enable";
                break;
            case SESSION_GUARD_PROMPT_DISPLAY:
                eventLabel = "ADV:BiometricPrompt:display";
                break;
            case SESSION_GUARD_REMIND_LATER:
                eventLabel = "ADV:BiometricPrompt:remindlater";
                break;
            case SESSION_GUARD_NO_THANKS:
                eventLabel = "ADV:BiometricPrompt:no";
                break;
            default:
                // not tracked
                return;
        }
        if (StringUtils.isNotBlank(eventLabel)) {
            BiometricAnalytics.track(eventLabel, location);
        }
    }

    /**
     * Success and cancel carry no error details. The three error stages share one event name, told
     * apart by error_title, and pass -1 as the error code.
     */
    public static void track(FingerprintVerificationEvent event, String location) {
        switch (event.mCurrentStage) {
            case FINGERPRINT_SUCCESS:
                BiometricAnalytics.track("ADV:BiometricEnable:success", location);
                break;
            case FINGERPRINT_CANCEL:
                BiometricAnalytics.track("ADV:BiometricEnable:cancel", location);
                break;
            case FINGERPRINT_TIMEOUT:
                BiometricAnalytics.track("ADV:BiometricEnable:error", location, "timeout", -1);
                break;
            case FINGERPRINT_FAIL:
                BiometricAnalytics.track("ADV:BiometricEnable:error", location, "fingerprint_nomatch", -1);
                break;
            case FINGERPRINT_LOCKOUT:
                BiometricAnalytics.track("ADV:BiometricEnable:error", location, "too_many_tries", -1);
                break;
            default:
                // not tracked
                break;
        }
    }

    /**
     * Passes a null error title and, through the next overload, an error code of 0, so neither
     * error property is added.
     */
    public static void track(String eventLabel, String location) {
        BiometricAnalytics.track(eventLabel, location, null);
    }

    public static void track(String eventLabel, String location, String errorTitle) {
        BiometricAnalytics.track(eventLabel, location, errorTitle, 0);
    }

    public static void track(String eventLabel, String location, String errorTitle, int errorCode) {
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        BehaviorAnalytics.Builder builder = new BehaviorAnalytics.Builder(app);
        String membershipId = StateManager.getCurrentProgramMembershipId(app);
        String brandId = StateManager.getBrandId(app);

        final CacheManager cacheManager = CacheManager.getInstance();
        ProfileData profile = cacheManager.getProfileData();
        if (profile != null) {
            // BehaviorAnalytics.addDefaults fills advocate_id only when the key is absent, so the
            // cached profile's id takes precedence over the StateManager profile id.
            builder.put("advocate_id", profile.getId());
        }

        if (StringUtils.isNotBlank(errorTitle)) {
            builder.put("error_title", errorTitle);
        }
        // Zero means no code, so status_code is omitted. The -1 from the error stages is sent as
        // the string "-1".
        if (errorCode != 0) {
            builder.put("status_code", String.valueOf(errorCode));
        }

        // put drops null or blank values, so a missing location, membership id or brand id is left
        // out rather than sent empty.
        builder.put("location", location);
        builder.put("context", "touch");
        builder.put("program_membership_id", membershipId);
        builder.put("brand_id", brandId);

        builder.track(eventLabel);
    }
}
