/*
 * Builds email chooser intents from an Activity: one for feedback, and one for a GDPR data-export
 * or erasure request. Both read program and profile identifiers from StateManager and fill
 * formatted string resources. The feedback path reports success or error through
 * CommonTrackingUtil, while the GDPR path swallows any exception without reporting it.
 */
package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.geb.android.googleplay.R;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class IntentUtils {

    /**
     * Success is tracked as soon as the chooser is started, not when mail is sent. Any exception
     * thrown while reading state, formatting or starting the activity is tracked as an error
     * instead.
     */
    public static void sendFeedbackIntent(Activity a) {
        try {
            String programName = StateManager.getProgramName(a);
            String brandName = StateManager.getBrandName(a);

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{a.getString(R.string.feedback_email)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, a.getString(R.string.feedback_subject, Util.getAppVersion(a)));
            // Arguments follow the order of the feedback_body placeholders: brand, program, app
            // version, device model, profile id and default locale.
            emailIntent.putExtra(Intent.EXTRA_TEXT, a.getString(R.string.feedback_body, brandName,
                    programName, Util.getAppVersion(a), Build.MODEL, StateManager.getProfileId(a),
                    Locale.getDefault().toString()));
            // The email MIME type makes the chooser offer mail-capable apps.
            emailIntent.setType("message/rfc822");
            a.startActivity(Intent.createChooser(emailIntent, a.getString(R.string.send_feedback)));
            CommonTrackingUtil.trackSettings("ADV:Feedback:success");
        } catch (Exception ex) {
            CommonTrackingUtil.trackSettings("ADV:Feedback:error");
        }
    }

    /**
     * isExport selects the subject, body and chooser title together. Both body resources take the
     * same eight arguments, with programName passed twice.
     */
    public static void sendGdprIntent(Activity a, boolean isExport) {
        try {
            String programName = StateManager.getProgramName(a);
            String profileId = StateManager.getProfileId(a);
            String membershipId = StateManager.getCurrentProgramMembershipId(a);
            // "n/a" fills any slot when no profile is cached or a profile field is blank, so the
            // body never shows empty or null values.
            String username = "n/a";
            String firstname = "n/a";
            String federatedId = "n/a";
            String email = "n/a";
            ProfileData profile = CacheManager.getInstance().getProfileData();
            if (profile != null) {
                firstname = StringUtils.isNotBlank(UserUtils.getReadableUserName(profile)) ? UserUtils.getReadableUserName(profile) : "n/a";
                email = StringUtils.isNotBlank(profile.getEmail()) ? profile.getEmail() : "n/a";
                federatedId = StringUtils.isNotBlank(profile.getFederatedIdentifier()) ? profile.getFederatedIdentifier() : "n/a";
                username = StringUtils.isNotBlank(profile.getUsername()) ? profile.getUsername() : "n/a";
            }

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // Recipients come from StateManager rather than a string resource, unlike the feedback
            // address.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, StateManager.getGDPRContactEmails());
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                    isExport
                            ? a.getString(R.string.export_data_subject, programName)
                            : a.getString(R.string.forget_me_subject, programName));
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                    isExport
                            ? a.getString(R.string.export_me_body, programName, firstname,
                            email, username, federatedId,
                            programName, membershipId, profileId)
                            : a.getString(R.string.forgot_me_body, programName, firstname,
                            email, username, federatedId,
                            programName, membershipId, profileId));
            emailIntent.setType("message/rfc822");
            a.startActivity(
                    Intent.createChooser(emailIntent,
                            isExport
                                    ? a.getString(R.string.export_my_data)
                                    : a.getString(R.string.forget_me)));
        } catch (Exception ignored) {
            // failures are ignored
        }
    }
}
