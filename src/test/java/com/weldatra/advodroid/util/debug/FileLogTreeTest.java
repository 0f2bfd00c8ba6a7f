/*
 * Tests FileLogTree, which writes Timber log lines into logs.txt inside the folder it is given.
 * The first test plants the tree in Timber and polls the file, because the line only arrives after
 * the call returns. The second test calls appendLog directly and reads the file straight after,
 * with no wait. It checks that once the file passes its limit, only the newest 1000 lines are
 * kept.
 */
package com.weldatra.advodroid.util.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/**
 * The tree needs no application. Without the app's start, nothing that start runs in the
 * background logs into the tree a test plants.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileLogTreeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void uproot() {
        // Timber's planted trees are global static state. Without uprooting them here, a tree from
        // one test would still receive lines logged in later tests, including those logged by
        // Robolectric setup.
        Timber.uprootAll();
    }

    private List<String> lines() throws Exception {
        return Files.readAllLines(new File(folder.getRoot(), "logs.txt").toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void plantedTreeWritesTimberLinesToTheLogFile() throws Exception {
        Timber.plant(new FileLogTree(folder.getRoot()));
        Timber.tag("Feed").i("loaded %d items", 3);

        File log = new File(folder.getRoot(), "logs.txt");
        // The wait is capped at 5 s and ends as soon as the file has any bytes. The size assertion
        // then proves that exactly one line was written, not that the writer has stopped.
        long deadline = System.currentTimeMillis() + 5000;
        while ((!log.exists() || log.length() == 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        List<String> lines = lines();
        assertEquals(1, lines.size());
        // The message passed through Timber's %d formatting. Only the suffix is fixed: the level
        // letter in brackets, the tag as TAG[...], then the message.
        assertTrue(lines.get(0), lines.get(0).endsWith(" [I] TAG[Feed] loaded 3 items"));
    }

    @Test
    public void fileKeepsTheNewestThousandLinesOncePastItsLimit() throws Exception {
        FileLogTree tree = new FileLogTree(folder.getRoot());
        for (int i = 1; i <= 2501; i++) {
            tree.appendLog(Log.DEBUG, "T", "line " + i);
        }
        List<String> lines = lines();
        assertEquals(1000, lines.size());
        assertTrue(lines.get(0).endsWith("line 1502"));
        assertTrue(lines.get(999).endsWith("line 2501"));
        assertTrue(!new File(folder.getRoot(), "temp_logs.txt").exists());

        // the count goes on from the kept lines: the next roll comes 1501 lines later
        for (int i = 2502; i <= 4002; i++) {
            tree.appendLog(Log.DEBUG, "T", "line " + i);
        }
        lines = lines();
        assertEquals(1000, lines.size());
        assertTrue(lines.get(999).endsWith("line 4002"));
    }
}
