/*
 * Lets a tester switch file log recording on or off and share the recorded log. onCreate ticks the
 * checkbox from isRecording and hands this activity to the click listeners of the recording row
 * and the share button. Whether recording is on is kept only in Timber's planted trees, not in a
 * field, so isRecording reads it again on each call.
 */
package com.weldatra.advodroid.util.debug;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.Toast;

import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import java.io.File;

import timber.log.Timber;

/**
 * The hidden screen that DebugActionsTracker opens: turns log recording on or off and shares the
 * log file.
 */
public class DebugSettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_settings_activity);
        ((CheckBox) findViewById(R.id.logRecordingCheckBox)).setChecked(isRecording());
        // The row takes the click rather than the checkbox alone, so tapping anywhere on the row
        // counts.
        findViewById(R.id.logRecordingRow).setOnClickListener(new LogRecordingClickListener(this));
        findViewById(R.id.shareLogButton).setOnClickListener(new ShareLogClickListener(this));
    }

    /**
     * Recording is on while a FileLogTree is planted, as the application plants one at start when
     * the setting is on.
     */
    public final boolean isRecording() {
        for (Timber.Tree tree : Timber.forest()) {
            if (tree instanceof FileLogTree) {
                return true;
            }
        }
        return false;
    }

    public void replantTrees(boolean recording) {
        // Every tree is removed, not only a FileLogTree, so afterwards the forest holds a single
        // FileLogTree or nothing.
        Timber.uprootAll();
        if (recording) {
            Timber.plant(new FileLogTree(CacheUtil.getCacheDirFile(this)));
        }
    }

    public void shareLogFile() {
        // The log is looked for as logs.txt in the same cache folder that replantTrees gives the
        // FileLogTree.
        File logFile = new File(CacheUtil.getCacheDirFile(this), "logs.txt");
        if (!logFile.exists()) {
            Toast.makeText(this, R.string.no_log_file, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The file goes out as a FileProvider content uri, and the read flag below lets the chosen
        // app open it.
        intent.putExtra(Intent.EXTRA_STREAM, Util.getUriFromFile(this, logFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_log_file)));
    }
}
