/*
 * Tests the settings screen by calling its preferences' listeners directly instead of tapping
 * rows. Before each test the StubSession rule signs member 101 in, biometric sign-in is switched
 * on, and the settings activity is opened; its preference fragment is then looked up in the
 * content frame. Each test reads the outcome back from StateManager or AppStateManger and from the
 * activity Robolectric records as started next.
 */
package com.weldatra.advodroid.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.preference.Preference;
import android.preference.SwitchPreference;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The settings screen the drawer opens, for a member signed in to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public StubSession mStub = new StubSession();
    SCPreferencesFragmentActivity mSettings;
    SCPreferencesFragment mEntries;

    @Before
    public void openSettings() throws Exception {
        mStub.login("101");
        StateManager.setBiometricAuthEnabled(RuntimeEnvironment.getApplication(), true);
        mSettings = mStub.open(SCPreferencesFragmentActivity.class, new Intent());
        // The preference fragment lives in the platform fragment manager, not the support one; the
        // cast throws if some other fragment holds the content frame.
        mEntries = (SCPreferencesFragment) mSettings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Calls the row's click listener directly, so only the listener's own work runs; a missing key
     * or a row without a click listener ends in a NullPointerException.
     */
    void click(String key) {
        Preference entry = mEntries.findPreference(key);
        entry.getOnPreferenceClickListener().onPreferenceClick(entry);
    }

    /** Turned on, the guard's setup asks for a fingerprint and tells the server; off, it tells it too. */
    @Test
    public void theSessionGuardTurnsOnThroughItsSetupAndOffAgain() throws Exception {
        // Robolectric's shadow of the fingerprint service: with hardware detected and one enrolled
        // fingerprint, the guard's setup has something to authenticate against.
        ShadowFingerprintManager fingerprints = Shadow.extract(mSettings.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        SwitchPreference guard = mEntries.mSessionGuardPreference;

        // Calling the change listener by hand does not tick the switch or look at its return
        // value; the setup screen it starts is only recorded, so the next two lines fetch the
        // intent and open that screen.
        guard.getOnPreferenceChangeListener().onPreferenceChange(guard, true);
        Intent setup = shadowOf(mSettings).getNextStartedActivity();
        DeviceSessionGuardActivity activity = mStub.open(DeviceSessionGuardActivity.class, setup);
        // Runs the queued main-looper work of the freshly opened setup screen before the
        // fingerprint is made to succeed.
        shadowOf(Looper.getMainLooper()).idle();
        fingerprints.authenticationSucceeds();
        StubSession.await(activity::isFinishing);
        assertTrue(StateManager.getSessionGuardState(mSettings));

        guard.getOnPreferenceChangeListener().onPreferenceChange(guard, false);
        // Turning the guard off finishes asynchronously, so the stored state is polled before the
        // switch is checked.
        StubSession.await(() -> !StateManager.getSessionGuardState(mSettings));
        assertFalse(guard.isChecked());
    }

    @Test
    public void signingOutClearsTheSessionAndReturnsToTheLauncher() {
        click("logout");
        // Sign-out clears the session id before it returns, so no waiting is needed here.
        assertNull(StateManager.getSessionId(mSettings));
        Intent next = shadowOf(mSettings).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Signed in to two programs, signing out of one leaves the other to choose. */
    @Test
    public void signingOutOfOneOfTwoProgramsReturnsToTheProgramList() {
        // Marks the app as multitenant and adds programs 102 and 101 to the signed-in list; after
        // signing out, exactly one program remains, and the program list opens instead of the
        // launcher.
        AppStateManger.setBootstrapJson("{\"mobile_app\": {\"is_multitenant\": true}}");
        for (String id : new String[] {"102", "101"}) {
            Program program = new Program();
            program.setId(id);
            AppStateManger.setLoggedInto(program);
        }
        click("logout");
        assertEquals(1, AppStateManger.getLoggedIntoPrograms().size());
        Intent next = shadowOf(mSettings).getNextStartedActivity();
        assertEquals(MultitenantProgamListActivity.class.getName(), next.getComponent().getClassName());
    }
}
