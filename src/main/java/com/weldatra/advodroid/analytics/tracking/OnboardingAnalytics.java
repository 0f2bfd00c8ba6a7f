/*
 * Sends onboarding analytics events tagged with location, program membership id, brand id and an
 * optional question id, the latter two read from StateManager.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;

public class OnboardingAnalytics {

    public static void track(String eventName, String location) {

        // Passes a null question id, which is still put under "question_id".
        track(null, eventName, location);
    }

    public static void track(String questionId, String eventName, String location) {

        WeldaTraApplication application = WeldaTraApplication.getInstance();

        String programMembershipId = StateManager.getCurrentProgramMembershipId(application);
        String brandId = StateManager.getBrandId(application);

        BehaviorAnalytics.Builder analytics = BehaviorAnalytics.builder();
        analytics.put("location", location);
        analytics.put("program_membership_id", programMembershipId);
        analytics.put("brand_id", brandId);
        analytics.put("question_id", questionId);
        analytics.track(eventName);

    }

}
