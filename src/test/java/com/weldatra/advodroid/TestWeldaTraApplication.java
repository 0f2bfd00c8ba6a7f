package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

import com.segment.analytics.Analytics;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Robolectric, the app's host here, starts this in place of the manifest's WeldaTraApplication
 * (it looks for "Test" + that class's name). Android grants the normal permissions the manifest
 * asks for when the app is installed; Robolectric grants none, so this grants them before the
 * application starts, as an install would. Android also answers an app that has no managed
 * configuration with empty restrictions, where Robolectric answers null.
 */
public class TestWeldaTraApplication extends WeldaTraApplication {

    @Override
    public void onCreate() {
        keepAnalyticsSetUp(false);
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.USE_FINGERPRINT);
        shadowOf((RestrictionsManager) getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        super.onCreate();
    }

    /**
     * Robolectric ends each test by terminating its application (a device never does), whose
     * flush asks for the analytics client that onCreate makes in the background: a test that ended
     * first waits for it.
     */
    @Override
    public void onTerminate() {
        keepAnalyticsSetUp(true);
        super.onTerminate();
    }

    /**
     * Segment's client lives once in the JVM (the first test's application makes it) and posts
     * its setup to the main looper, which Robolectric empties after each test. When that test
     * ended first, the setup is lost and every later call of the client would fail on the main
     * looper of whichever test it reaches. Such a client runs its calls over no integrations.
     */
    static void keepAnalyticsSetUp(boolean waitForClient) {
        try {
            Field singleton = Analytics.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            for (int i = 0; waitForClient && singleton.get(null) == null && i < 500; i++) {
                Thread.sleep(20);
            }
            Object client = singleton.get(null);
            Field integrations = Analytics.class.getDeclaredField("integrations");
            integrations.setAccessible(true);
            if (client != null && integrations.get(client) == null) {
                integrations.set(client, new HashMap<>());
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
