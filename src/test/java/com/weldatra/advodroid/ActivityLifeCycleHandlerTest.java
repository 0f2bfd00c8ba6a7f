package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.debug.DebugSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifeCycleHandlerTest {

    @Test
    public void countsScreensFromCreationToDestruction() {
        Application application = RuntimeEnvironment.getApplication();
        ActivityLifeCycleHandler handler = new ActivityLifeCycleHandler();
        application.registerActivityLifecycleCallbacks(handler);
        int before = Util.getRunningActivityCount();
        try {
            ActivityController<DebugSettingsActivity> first = Robolectric.buildActivity(DebugSettingsActivity.class).setup();
            ActivityController<DebugSettingsActivity> second = Robolectric.buildActivity(DebugSettingsActivity.class).setup();
            assertEquals(before + 2, Util.getRunningActivityCount());

            second.pause().stop().destroy();
            assertEquals(before + 1, Util.getRunningActivityCount());
            first.pause().stop().destroy();
            assertEquals(before, Util.getRunningActivityCount());
        } finally {
            application.unregisterActivityLifecycleCallbacks(handler);
        }
    }
}
