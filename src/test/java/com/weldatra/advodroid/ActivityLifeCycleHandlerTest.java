/*
 * Checks that the app's running-activity count follows activities through their lifecycle. Setting
 * up two activities raises it by two, and destroying each one lowers it by one. Counting from the
 * value read at the start keeps the test independent of any activities already open.
 */
package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;

import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.debug.DebugSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifeCycleHandlerTest {

    @Test
    public void countsScreensFromCreationToDestruction() {
        // the application registered its handler when it started
        int before = Util.getRunningActivityCount();
        ActivityController<DebugSettingsActivity> first = Robolectric.buildActivity(DebugSettingsActivity.class).setup();
        ActivityController<DebugSettingsActivity> second = Robolectric.buildActivity(DebugSettingsActivity.class).setup();
        assertEquals(before + 2, Util.getRunningActivityCount());

        // The activities are destroyed in reverse order, and each full pause, stop and destroy
        // must lower the count by exactly one.
        second.pause().stop().destroy();
        assertEquals(before + 1, Util.getRunningActivityCount());
        first.pause().stop().destroy();
        assertEquals(before, Util.getRunningActivityCount());
    }
}
