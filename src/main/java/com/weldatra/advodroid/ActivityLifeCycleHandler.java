package com.weldatra.advodroid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's activities from creation to destruction. Util.getRunningActivityCount reads
 * the count, so a screen can tell whether it is the last one left in the app.
 */
public class ActivityLifeCycleHandler implements Application.ActivityLifecycleCallbacks {

    public static int sRunningActivityCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sRunningActivityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sRunningActivityCount--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
