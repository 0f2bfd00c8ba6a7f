/*
 * Tests MediaResizer.process on JPEG files built in a temporary folder. jpeg writes a 400×300
 * solid-colour image and stamps a chosen EXIF orientation into it. resizeImage asks for a 200×200
 * box, then runs the main looper so that the callback has stored its code and path in mCode and
 * mPath before the assertions read them.
 */
package pyxis.uzuki.live.mediaresizer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import pyxis.uzuki.live.mediaresizer.data.ImageResizeOption;
import pyxis.uzuki.live.mediaresizer.data.ResizeOption;
import pyxis.uzuki.live.mediaresizer.model.MediaType;

@RunWith(RobolectricTestRunner.class)
public class MediaResizerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Written only by the callback built in option. They stay 0 and null if the callback never
     * ran, so asserting code 1 also proves the callback fired.
     */
    public int mCode;
    public String mPath;

    public ResizeOption.Builder option(MediaType type, File source, File output) {
        return new ResizeOption.Builder()
                .setMediaType(type)
                .setTargetPath(source.getPath())
                .setOutputPath(output.getPath())
                .setCallback((code, path) -> {
                    mCode = code;
                    mPath = path;
                });
    }

    public File jpeg(String name, int orientation) throws Exception {
        File file = folder.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The source is written at the highest JPEG quality. resizesImageIntoBox later
            // compares its length against the output's length.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        // saveAttributes rewrites the file with the new tag. Without it, the orientation set above
        // never reaches the disk, and the rotation test would see an upright image.
        exif.saveAttributes();
        return file;
    }

    public void resizeImage(File source, File output) {
        MediaResizer.process(option(MediaType.IMAGE, source, output)
                .setImageResizeOption(new ImageResizeOption.Builder().setImageResolution(200, 200).build())
                .build());
        // The callback is delivered through the main looper. Idling it runs the queued tasks now;
        // without this step mCode would still be 0 when the test asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** The image is scaled into the box, written smaller, and reported with code 1 on the UI thread. */
    @Test
    public void resizesImageIntoBox() throws Exception {
        File source = jpeg("photo.jpg", ExifInterface.ORIENTATION_NORMAL);
        File output = new File(folder.getRoot(), "photo_small.jpg");

        resizeImage(source, output);

        assertEquals(1, mCode);
        assertEquals(output.getPath(), mPath);
        Bitmap result = BitmapFactory.decodeFile(output.getPath());
        // The 400×300 source fits the 200×200 box at a factor of 0.5 with its aspect ratio kept,
        // giving 200×150.
        assertEquals(200, result.getWidth());
        assertEquals(150, result.getHeight());
        assertTrue(output.length() < source.length());
    }

    /** A photo taken on its side is turned upright by its EXIF orientation before it is scaled. */
    @Test
    public void turnsImageUprightByExif() throws Exception {
        File output = new File(folder.getRoot(), "side_small.jpg");

        resizeImage(jpeg("side.jpg", ExifInterface.ORIENTATION_ROTATE_90), output);

        Bitmap result = BitmapFactory.decodeFile(output.getPath());
        // The ROTATE_90 tag turns the 400×300 image into 300×400 before scaling. Fitting that into
        // 200×200 at 0.5 gives 150×200, so width and height swap compared with the upright test.
        assertEquals(150, result.getWidth());
        assertEquals(200, result.getHeight());
    }
}
