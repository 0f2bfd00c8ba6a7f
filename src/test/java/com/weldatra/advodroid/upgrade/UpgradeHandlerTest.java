package com.weldatra.advodroid.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An install from before versioned storage is upgraded once: its session moves to the program's
 * storage, and the next start, at the recorded version, migrates nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeHandlerTest {

    @Test
    public void anOldInstallIsMigratedOnceAndTheVersionRecorded() {
        Context app = RuntimeEnvironment.getApplication();
        // the old scheme: one unscoped file, written before its values were encrypted
        app.getSharedPreferences(StateManager.getPrefsName(""), Context.MODE_PRIVATE).edit()
                .putString("program_id", "101").putString("session_id", "old-session").commit();
        app.getSharedPreferences(VersionRepository.NAME, Context.MODE_PRIVATE).edit()
                .putInt(VersionRepository.VERSION, 3000).commit();

        UpgradeHandler.upgrade(app);
        assertEquals("101", AppStateManger.getCurrentProgramId());
        assertEquals("old-session", StateManager.getSessionId(app));
        assertTrue(app.getSharedPreferences(StateManager.getPrefsName(""), Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(22597, VersionRepository.getVersionCode(app));

        // the migration asks for a new push token; at the recorded version the next start keeps it
        StateManager.setDeviceToken("token-1");
        UpgradeHandler.upgrade(app);
        assertEquals("token-1", StateManager.programStatePreferences().getString(StateManager.Keys.DEVICE_TOKEN, null));
    }
}
