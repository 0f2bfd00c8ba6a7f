/*
 * Builds the settings screen from R.xml.preferences and removes the entries that don't apply: the
 * session guard when the device can't enable it, notifications without an email preference url,
 * and the privacy group when GDPR is off. The remaining clickable entries go through onClick,
 * which lets the shared EventQueue accept or reject each click. The session guard switch never
 * changes itself. onSessionGuardChanged either opens the guard's setup screen or tells the server
 * before disabling the guard locally, and onResume copies the stored guard state back onto the
 * switch.
 */
package com.weldatra.advodroid.preferences;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.SwitchPreference;
import android.widget.Toast;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.IntentUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.debug.DebugActionsTracker;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The settings entries: the session guard, the program's notification settings, the privacy
 * requests, sign out and the version (whose clicks lead to the debug log settings).
 */
public class SCPreferencesFragment extends PreferenceFragment {

    @Inject
    public AuthenticationService mAuthenticationService;
    @Inject
    public AdminService mAdminService;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public EventQueue mEventQueue;

    /**
     * Kept so that onResume and the off path can set its checked state directly.
     */
    public SwitchPreference mSessionGuardPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().component().inject(this);
        addPreferencesFromResource(R.xml.preferences);

        mSessionGuardPreference = (SwitchPreference) findPreference("session_guard");
        if (DeviceSessionGuardManager.canEnableDeviceSessionGuard()) {
            mSessionGuardPreference.setOnPreferenceChangeListener((preference, on) -> {
                // The new value arrives as an Object and is cast to Boolean.
                onSessionGuardChanged((Boolean) on);
                // the switch follows the stored state once the change went through
                return false;
            });
        } else {
            getPreferenceScreen().removePreference(mSessionGuardPreference);
        }

        final String emailPreferenceUrl = StateManager.getEmailPreferenceUrl(getActivity());
        Preference notifications = findPreference("notifications");
        // A null, empty or whitespace-only url removes the entry.
        if (StringUtils.isNotBlank(emailPreferenceUrl)) {
            onClick(notifications, () -> startActivity(WebViewActivity.makeIntent(getActivity(),
                    getString(R.string.notification_title), null, emailPreferenceUrl, true)));
        } else {
            getPreferenceScreen().removePreference(notifications);
        }

        PreferenceGroup privacy = (PreferenceGroup) findPreference("privacy");
        if (StateManager.getGDPREnabledState(getActivity())) {
            // The flag tells the two requests apart: true for "export_my_data", false for
            // "forget_me".
            onClick(findPreference("export_my_data"), () -> IntentUtils.sendGdprIntent(getActivity(), true));
            onClick(findPreference("forget_me"), () -> IntentUtils.sendGdprIntent(getActivity(), false));
        } else {
            getPreferenceScreen().removePreference(privacy);
        }

        onClick(findPreference("logout"), this::logout);

        Preference version = findPreference("version");
        try {
            version.setSummary(getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the summary is cleared rather than left at the resource's
            // value.
            version.setSummary(null);
        }
        DebugActionsTracker.track(getActivity(), version);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs after returning from the setup screen, so a guard enabled there shows as
        // on; here the switch always mirrors StateManager.
        mSessionGuardPreference.setChecked(StateManager.getSessionGuardState(getActivity()));
    }

    public final void onClick(Preference preference, Runnable action) {
        preference.setOnPreferenceClickListener(clicked -> {
            if (mEventQueue.trigger(EventQueue.CLICK)) {
                action.run();
            }
            // The click counts as handled even when the queue rejects it.
            return true;
        });
    }

    /**
     * Turning the guard on goes through its setup screen; turning it off tells the server first.
     */
    public final void onSessionGuardChanged(boolean on) {
        if (on) {
            // The setup screen enables the guard; the switch picks up the result when this
            // fragment resumes.
            startActivity(DeviceSessionGuardActivity.makeIntent(getActivity(), true)
                    .putExtra("enable_now", true));
            return;
        }
        mAdminService.handshakeRequest(false, response -> {
            // The local guard is disabled only after the server accepts the handshake. On an error
            // the switch stays on, because the change listener returned false.
            new DeviceSessionGuardManager(getActivity()).disableGuard();
            mSessionGuardPreference.setChecked(false);
        }, new ApiErrorListener() {
            @Override
            public void handleServerError(ApiErrorResponse error) {
                super.handleServerError(error);
                ToastUtil.show(getActivity(), getString(R.string.handshake_error_message), Toast.LENGTH_LONG);
            }

            @Override
            public void handleNoNetwork(ApiErrorResponse error) {
                // Being offline shows its own message and skips the base handling.
                ToastUtil.show(getActivity(), getString(R.string.network_offline), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Queued work is dropped and the server is told in the background; the local data goes now.
     */
    public final void logout() {
        ApiJobManager jobManager = mApiJobManagerHandler.getApiJobManager();
        // All queued jobs are cancelled before the logout job is added.
        jobManager.cancelJobsInBackground(null, TagConstraint.ALL);
        // The session and program ids are read here, before performLogout runs, so the job has
        // them.
        jobManager.addJobInBackground(new LogoutJob(StateManager.getSessionId(getActivity()),
                StateManager.getCurrentProgramId(getActivity())));
        AccountUtils.performLogout(getActivity());
    }
}
