/*
 * Drives a signed-in WebViewActivity against StubSession's fake server to cover two ways a session
 * ends. In one, the server drops the session; in the other, a managed configuration arrives whose
 * validation token differs from the bootstrap's. Setup logs in to program 101, builds the admin
 * service, opens the screen and clears what it started. That way assertLoggedOut sees only the
 * launcher that a logout starts. Results arrive asynchronously, so the tests wait through
 * StubSession.await.
 */
package com.weldatra.advodroid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.restrictions.RestrictionSettings;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRestrictionsManager;

/**
 * A signed-in screen is left for the launcher, with the local data cleared, when the server no
 * longer takes the session or the managed configuration's token is not the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    /**
     * The rule supplies the fake server and the login, and as a JUnit rule it wraps each test.
     */
    @Rule
    public StubSession mStub = new StubSession();
    Context mApp;
    AdminService mAdminService;
    WebViewActivity mScreen;

    @Before
    public void openAScreen() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        // Logging in first means the service and the screen both see a stored session id.
        mStub.login("101");
        mAdminService = new AdminService(new ServiceInfo(mApp));
        mScreen = mStub.open(WebViewActivity.class, WebViewActivity.makeIntent(mApp, "Terms", "<p>Terms</p>", true));
        // Dropping whatever the screen started while opening ensures that the next started
        // activity can only come from a logout.
        shadowOf(mScreen).clearNextStartedActivities();
    }

    void assertLoggedOut() throws Exception {
        // The logout happens asynchronously, so this polls until some activity is started. It then
        // requires that activity to be the launcher and the stored session id to be gone.
        StubSession.await(() -> shadowOf(mScreen).peekNextStartedActivity() != null);
        assertEquals(LauncherActivity.class.getName(), shadowOf(mScreen).getNextStartedActivity().getComponent().getClassName());
        assertNull(StateManager.getSessionId(mApp));
    }

    @Test
    public void aSessionTheServerNoLongerTakesLogsOut() throws Exception {
        // With the fake server's sessions emptied, the membership request carries an id the server
        // no longer knows. Its success listener does nothing, so any logout follows from that
        // refusal.
        mStub.mServer.mState.mSessions.clear();
        mAdminService.getProgramMembershipV2(StateManager.getSessionId(mApp), "101", response -> { }, new ApiErrorListener());
        assertLoggedOut();
    }

    /** The bootstrap's key is the token the managed configuration must hold. */
    @Test
    public void theManagedConfigurationAppliesAndAForeignTokenLogsOut() throws Exception {
        AtomicBoolean fetched = new AtomicBoolean();
        // The bootstrap response is stored as JSON so that AppStateManger.getValidationToken
        // yields the bootstrap's key; await blocks until this callback has run.
        mAdminService.getBootStrapInfo(mApp.getPackageName(), "android", ProcessLifecycleOwner.get(), response -> {
            AppStateManger.setBootstrapJson(JsonUtil.objToString(response));
            fetched.set(true);
        }, new ApiErrorListener());
        StubSession.await(fetched::get);
        RestrictionHandler handler = new RestrictionHandler();
        // Registering on the screen lets the handler receive the restriction broadcast. The shadow
        // restrictions manager lets the test set what the system reports.
        handler.register(mScreen);
        ShadowRestrictionsManager restrictions = Shadow.extract(mApp.getSystemService(RestrictionsManager.class));

        Bundle config = new Bundle();
        config.putBoolean("isCopyPasteDisabled", true);
        config.putString("validationToken", AppStateManger.getValidationToken());
        // With the matching token, the configuration applies: copy-paste becomes disabled and the
        // session stays.
        restrictions.setApplicationRestrictions(config);
        mApp.sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        // Idling the main looper delivers the broadcast before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RestrictionSettings.isCopyPasteDisabled(mApp));
        assertNotNull(StateManager.getSessionId(mApp));

        // Only the token changes here; a token other than the bootstrap's must clear the session
        // and start the launcher.
        config.putString("validationToken", "another-key");
        mApp.sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        assertLoggedOut();
    }
}
