package com.weldatra.advodroid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.weldatra.advodroid.ActivityLifeCycleHandler;
import com.weldatra.advodroid.util.debug.DebugSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HandleBackButtonTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final ActivityLifeCycleHandler handler = new ActivityLifeCycleHandler();

    @Before
    public void register() {
        ActivityLifeCycleHandler.sRunningActivityCount = 0;
        application.registerActivityLifecycleCallbacks(handler);
    }

    @After
    public void unregister() {
        application.unregisterActivityLifecycleCallbacks(handler);
    }

    @Test
    public void closingTheLastScreenOpensTheAppsStart() {
        DebugSettingsActivity only = Robolectric.setupActivity(DebugSettingsActivity.class);
        only.finish();
        UIUtil.handleBackButton(only);

        assertEquals("com.weldatra.advodroid.activity.LauncherActivity",
                shadowOf(only).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingAScreenAboveAnotherOnlyCloses() {
        Robolectric.setupActivity(DebugSettingsActivity.class);
        DebugSettingsActivity top = Robolectric.setupActivity(DebugSettingsActivity.class);
        top.finish();
        UIUtil.handleBackButton(top);

        assertNull(shadowOf(top).getNextStartedActivity());
    }
}
