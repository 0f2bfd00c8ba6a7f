/*
 * Exercises the FileUtil and Util file helpers under Robolectric. They delete only the app's temp
 * files, turn file URIs into decoded paths, store a stream under a given extension, and tell
 * images from videos by extension. The tests create real files in the app's storage and check the
 * results on disk.
 */
package com.weldatra.advodroid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    /**
     * Application context shared by the tests; the temp and cache paths are built from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deletesOnlyTheAppsTempFiles() throws Exception {
        // The temp file is made through Util, so its path is the kind deleteIfTempFile treats as
        // temporary; createNewFile then puts it on disk.
        File temp = Util.createVideoTempFile(context, "/clip_compressed.mp4");
        assertTrue(temp.createNewFile());
        FileUtil.createMediaContentFolder();
        // A file in the media content folder plays a captured video, which must survive both
        // delete calls.
        File captured = new File(FileUtil.getVideoContentDir() + "/user_video_1.mp4");
        assertTrue(captured.createNewFile());

        // deleteIfTempFile takes the URI as a string and returns true once it has removed the temp
        // file. deleteIfTemp on the captured file must leave that file in place.
        assertTrue(FileUtil.deleteIfTempFile(Uri.fromFile(temp).toString()));
        assertFalse(temp.exists());
        Util.deleteIfTemp(Uri.fromFile(captured));
        assertTrue(captured.exists());
        // With the temp file gone, parseFileFromUri gives null; for the existing file it gives an
        // equal File.
        assertNull(FileUtil.parseFileFromUri(Uri.fromFile(temp)));
        assertEquals(captured, FileUtil.parseFileFromUri(Uri.fromFile(captured)));
    }

    @Test
    public void resolvesFileUrisToDecodedPaths() {
        // A file URI loses its scheme and has %20 decoded to a space, while a plain path passes
        // through unchanged.
        assertEquals("/sdcard/My Clip.mp4", FileUtil.resolveFilePath("file:///sdcard/My%20Clip.mp4"));
        assertEquals("/sdcard/a.mp4", FileUtil.resolveFilePath("/sdcard/a.mp4"));
    }

    @Test
    public void storesContentUnderTheExtensionWithOrWithoutItsDot() throws Exception {
        File dir = new File(Util.getCacheDir(context), "downloads");
        // Both ".png" and "jpg" must give exactly one dot before the extension, and the bytes read
        // back must equal those written.
        File png = FileUtil.storeContent(new ByteArrayInputStream("img".getBytes(StandardCharsets.UTF_8)), dir.getPath(), ".png");
        File jpg = FileUtil.storeContent(new ByteArrayInputStream("img".getBytes(StandardCharsets.UTF_8)), dir.getPath(), "jpg");
        assertTrue(png.getName().endsWith(".png") && !png.getName().endsWith("..png"));
        assertTrue(jpg.getName().endsWith(".jpg") && !jpg.getName().endsWith("..jpg"));
        assertEquals("img", new String(Files.readAllBytes(jpg.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void tellsImagesAndVideosByTheirExtension() {
        // Matching ignores case, as the upper-case JPG shows, and a name with no extension counts
        // as neither kind.
        assertTrue(FileUtil.isImageContent(Uri.parse("file:///sdcard/crop_1.JPG")));
        assertTrue(FileUtil.isVideoContent(Uri.parse("file:///sdcard/clip.mp4")));
        assertFalse(FileUtil.isImageContent(Uri.parse("file:///sdcard/clip.mp4")));
        assertFalse(FileUtil.isVideoContent(Uri.parse("file:///sdcard/notes")));
    }
}
