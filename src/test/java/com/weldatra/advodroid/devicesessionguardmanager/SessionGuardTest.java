/*
 * Tests the device session guard that opens when the app comes back to the foreground. Before each
 * test, program 101 is signed in and biometric login is enabled. resume() stops a plain screen,
 * lets time pass, and resumes it, then builds DeviceSessionGuardActivity from the intent that
 * resume started. mGuard holds the latest guard, so the next resume() and the @After method can
 * tear it down. The tests cover the remind-later prompt compared with the full guard, password
 * unlock through the server, and fingerprint unlock.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.EditorInfo;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.DeviceFingerprintIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.geb.android.googleplay.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The session guard as the application's ON_RESUME check opens it when the app comes back to the
 * foreground, for a member signed in to the stand-in in a program that allows biometric login.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionGuardTest {

    @Rule
    public StubSession mStub = new StubSession();
    /**
     * This is the application whose started-activity queue, StateManager preferences and
     * isDeviceAuthActive flag the tests inspect.
     */
    WeldaTraApplication mApp;
    /** The last guard screen, closed as the system closes it when the next one comes. */
    ActivityController<DeviceSessionGuardActivity> mGuard;

    @Before
    public void signIn() throws Exception {
        mApp = (WeldaTraApplication) RuntimeEnvironment.getApplication();
        mStub.login("101");
        // Without this flag on, the resume check would have no guard to start for this program.
        StateManager.setBiometricAuthEnabled(mApp, true);
    }

    /**
     * The app put in the background (its screen stopped a while) and brought back: the process's
     * ON_RESUME check starts the guard, set up here as the system would start it.
     */
    DeviceSessionGuardActivity resume() {
        if (mGuard != null) {
            // Tears down the previous guard first, so only one guard screen is alive at a time.
            mGuard.pause().stop().destroy();
        }
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Pausing and stopping the only screen puts the app in the background.
        screen.pause().stop();
        // The main looper's clock moves forward one second, so the app counts as having been in
        // the background for a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clears the queue, so the intent read below can only be the one this resume started.
        shadowOf(mApp).clearNextStartedActivities();
        screen.start().resume();
        // The guard intent is read before the plain screen is destroyed.
        Intent next = shadowOf(mApp).getNextStartedActivity();
        screen.pause().stop().destroy();
        assertEquals(DeviceSessionGuardActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the guard through create, start and resume, as the system would.
        mGuard = Robolectric.buildActivity(DeviceSessionGuardActivity.class, next).setup();
        return mGuard.get();
    }

    @After
    public void closeGuard() {
        // Only a guard that is still alive is taken down; a guard already destroyed is skipped.
        if (mGuard != null && !mGuard.get().isDestroyed()) {
            mGuard.pause().stop().destroy();
        }
    }

    @Test
    public void theGuardShowsWhenOnAndTheRemindLaterPromptOtherwise() {
        // With remind-later set and the guard state not yet on, resuming shows the remind-later
        // prompt instead of the guard.
        StateManager.setRemindMeLaterSessionGuard(mApp, true);
        DeviceSessionGuardActivity prompt = resume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work that the button click posted to the main looper, so the prompt can finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isFinishing());
        // The negative button leaves the remind-later flag set.
        assertTrue(StateManager.getRemindMeLaterSessionGuard(mApp));

        StateManager.setSessionGuardState(mApp, true);
        DeviceSessionGuardActivity guard = resume();
        // Once the guard is on, the full guard opens and marks device auth as active on the
        // application.
        assertTrue(mApp.isDeviceAuthActive);
        guard.onBackPressed();
        // The back key does not close the guard, so it cannot be dismissed without unlocking.
        assertFalse(guard.isFinishing());
    }

    @Test
    public void thePasswordIsCheckedByTheServerAndAWrongOneShowsItsError() throws Exception {
        StateManager.setSessionGuardState(mApp, true);
        DeviceSessionGuardActivity guard = resume();
        // With no fingerprint hardware set up, the guard's root container holds the password form.
        PasswordLoginIdentityFragment form = (PasswordLoginIdentityFragment)
                guard.getSupportFragmentManager().findFragmentById(R.id.root_container);

        form.mViewBinder.password.setText("harbor-ana-0");
        // IME_ACTION_DONE submits the form the way the keyboard's done key would.
        form.onEditorAction(form.mViewBinder.password, EditorInfo.IME_ACTION_DONE, null);
        // The server checks the password asynchronously, so the test waits until error text
        // appears.
        StubSession.await(() -> form.mViewBinder.errorText.getText().length() > 0);
        assertEquals("The password is incorrect.", form.mViewBinder.errorText.getText().toString());

        form.mViewBinder.password.setText("harbor-ana-1");
        form.onEditorAction(form.mViewBinder.password, EditorInfo.IME_ACTION_DONE, null);
        StubSession.await(guard::isFinishing);
        // A correct password closes the guard and clears the application's device-auth flag.
        assertFalse(mApp.isDeviceAuthActive);
    }

    @Test
    public void anEnrolledFingerprintUnlocksAndAFailedOneAsksAgain() {
        ShadowFingerprintManager fingerprints = Shadow.extract(mApp.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        // Detected hardware with one enrolled fingerprint makes the guard show the fingerprint
        // fragment instead of the password form.
        fingerprints.setDefaultFingerprints(1);
        StateManager.setSessionGuardState(mApp, true);
        DeviceSessionGuardActivity guard = resume();
        DeviceFingerprintIdentityFragment sensor = (DeviceFingerprintIdentityFragment)
                guard.getSupportFragmentManager().findFragmentById(R.id.root_container);

        fingerprints.authenticationFails();
        // A failed match leaves the guard open and shows the try_again text as help.
        assertEquals(mApp.getString(R.string.try_again), sensor.mData.getHelpText());
        fingerprints.authenticationSucceeds();
        // A successful match finishes the guard at once, with no wait.
        assertTrue(guard.isFinishing());
    }
}
