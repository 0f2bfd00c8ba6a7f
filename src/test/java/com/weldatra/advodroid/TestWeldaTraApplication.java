package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.RestrictionsManager;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.segment.analytics.Analytics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Robolectric, the app's host here, starts this in place of the manifest's WeldaTraApplication
 * (it looks for "Test" + that class's name). Android grants the normal permissions the manifest
 * asks for when the app is installed; Robolectric grants none, so this grants them before the
 * application starts, as an install would. Android also answers an app that has no managed
 * configuration with empty restrictions, where Robolectric answers null. Android creates the
 * manifest's content providers when the process starts, before the application's onCreate;
 * Robolectric creates one only when it is first asked for, so this creates them all, each test
 * being a new process (ProcessLifecycleOwnerInitializer starts the process-wide lifecycle).
 */
public class TestWeldaTraApplication extends WeldaTraApplication {

    @Override
    public void onCreate() {
        keepAnalyticsSetUp(false);
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.USE_FINGERPRINT);
        shadowOf((RestrictionsManager) getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        newProcess();
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    /**
     * The providers' statics as a new process has them; Robolectric keeps them for the whole JVM:
     * the process-wide lifecycle's state, its observers (earlier tests' applications and caches)
     * and the one application its initializer attaches to, and FileProvider's paths (the first
     * test's folders).
     */
    static void newProcess() {
        try {
            LifecycleOwner owner = ProcessLifecycleOwner.get();
            Object[][] fresh = {{"mStartedCounter", 0}, {"mResumedCounter", 0}, {"mPauseSent", true},
                    {"mStopSent", true}, {"mRegistry", new LifecycleRegistry(owner)}};
            for (Object[] value : fresh) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField((String) value[0]);
                field.setAccessible(true);
                field.set(owner, value[1]);
            }
            Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            initialized.setAccessible(true);
            ((AtomicBoolean) initialized.get(null)).set(false);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
     * The host has no Segment service: the client's delivery to it (the Segment.io integration,
     * whose thread flushes every 30 seconds, also between tests, when Robolectric has no
     * application and that thread dies) is shut down once the client is set up.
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
            Object segment = client != null ? ((Map<?, ?>) integrations.get(client)).remove("Segment.io") : null;
            if (segment != null) {
                Method shutdown = segment.getClass().getDeclaredMethod("shutdown");
                shutdown.setAccessible(true);
                shutdown.invoke(segment);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
