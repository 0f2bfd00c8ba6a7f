/*
 * Checks UIUtil.handleBackButton against the static running-activity count in
 * ActivityLifeCycleHandler. When the finished screen was the only one open, the launcher must be
 * started; when another screen is still open, nothing is started.
 */
package com.weldatra.advodroid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.weldatra.advodroid.ActivityLifeCycleHandler;
import com.weldatra.advodroid.util.debug.DebugSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandleBackButtonTest {

    @Before
    public void noScreenOpenYet() {
        // the count is static: screens of earlier tests in this process are not open any more
        ActivityLifeCycleHandler.sRunningActivityCount = 0;
    }

    @Test
    public void closingTheLastScreenOpensTheAppsStart() {
        // With the count reset to zero, this is the only open screen, so finishing it leaves none.
        DebugSettingsActivity only = Robolectric.setupActivity(DebugSettingsActivity.class);
        only.finish();
        UIUtil.handleBackButton(only);

        assertEquals("com.weldatra.advodroid.activity.LauncherActivity",
                shadowOf(only).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingAScreenAboveAnotherOnlyCloses() {
        // This first screen stays open under the top one, so after top finishes a screen remains
        // and no activity is started.
        Robolectric.setupActivity(DebugSettingsActivity.class);
        DebugSettingsActivity top = Robolectric.setupActivity(DebugSettingsActivity.class);
        top.finish();
        UIUtil.handleBackButton(top);

        assertNull(shadowOf(top).getNextStartedActivity());
    }
}
