/*
 * Checks log sharing on the debug settings screen. With a FileLogTree planted and a line written,
 * the recording box is checked, and the share button starts a chooser holding a content uri from
 * the app's file provider. With no log, nothing is started and a toast says so.
 */
package com.weldatra.advodroid.util.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.CheckBox;

import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.geb.android.googleplay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsActivityTest {

    /**
     * Timber's planted trees are process-wide, so uprooting them after each test keeps one test's
     * tree from recording in the next.
     */
    @After
    public void uproot() {
        Timber.uprootAll();
    }

    @Test
    public void sharesTheRecordedLogThroughTheFileProvider() throws Exception {
        // The tree writes into the cache directory that the file provider serves, and appendLog
        // adds one warning line so a log file exists.
        FileLogTree tree = new FileLogTree(CacheUtil.getCacheDirFile(RuntimeEnvironment.getApplication()));
        Timber.plant(tree);
        tree.appendLog(Log.WARN, "Feed", "refresh failed");

        DebugSettingsActivity activity = Robolectric.setupActivity(DebugSettingsActivity.class);
        // With a tree planted, the box is expected checked; in the next test, with none, it is
        // expected unchecked.
        assertTrue(((CheckBox) activity.findViewById(R.id.logRecordingCheckBox)).isChecked());
        activity.findViewById(R.id.shareLogButton).performClick();

        // The started activity is a chooser, and the actual share intent is nested in it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.weldatra.geb.android.googleplay.fileprovider", uri.getAuthority());
        // the provider serves the cache directory under "cache"
        assertEquals("/cache/logs.txt", uri.getPath());
        // Masking with the flag checks that the read grant is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void saysSoWhenNoLogWasRecorded() {
        DebugSettingsActivity activity = Robolectric.setupActivity(DebugSettingsActivity.class);
        // No tree is planted here, so the click starts nothing and only shows the no_log_file text
        // as a toast.
        assertFalse(((CheckBox) activity.findViewById(R.id.logRecordingCheckBox)).isChecked());
        activity.findViewById(R.id.shareLogButton).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_log_file), ShadowToast.getTextOfLatestToast());
    }
}
