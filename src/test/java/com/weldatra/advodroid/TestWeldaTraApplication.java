package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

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
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.USE_FINGERPRINT);
        shadowOf((RestrictionsManager) getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        super.onCreate();
    }
}
