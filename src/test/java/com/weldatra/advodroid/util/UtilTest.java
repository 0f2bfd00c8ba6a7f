/*
 * Checks Util helpers on strings, sizes and sharing. They decide which strings are web URLs, turn
 * link text into URIs, format file sizes in binary units, spot GIF links, and share a card's saved
 * image with another app.
 */
package com.weldatra.advodroid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.weldatra.advodroid.api.model.feed.Feed;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void acceptsOnlyWebAddressesAsUrls() {
        // Only http and https addresses pass, including an IP with a port; a missing scheme, a
        // content URI, an empty string and null all fail.
        assertTrue(Util.isValidUrl("https://cdn.example.com/img/1.jpg?w=300"));
        assertTrue(Util.isValidUrl("http://10.0.2.2:8080/avatar.png"));
        assertFalse(Util.isValidUrl("cdn.example.com/img/1.jpg"));
        assertFalse(Util.isValidUrl("content://media/external/images/1"));
        assertFalse(Util.isValidUrl(""));
        assertFalse(Util.isValidUrl(null));
    }

    @Test
    public void linkUrlsBecomeUrisOrNull() {
        // Surrounding spaces are trimmed, and blank or null input gives null. "50% off" comes back
        // as "50%25", with the % encoded and the result ending before the inner space.
        assertEquals("https://example.com/a?b=1", Util.URIFromString(" https://example.com/a?b=1 ").toString());
        assertNull(Util.URIFromString("   "));
        assertNull(Util.URIFromString(null));
        assertEquals("50%25", Util.URIFromString("50% off").toString());
    }

    @Test
    public void formatsFileSizesInBinaryUnits() {
        // The default locale is forced to US so the decimal separator is a dot, and restored in
        // finally so later tests keep their own.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("0 B", Util.readableFileSize(0));
            assertEquals("512 B", Util.readableFileSize(512));
            // Units step by 1024: 1536/1024 gives 1.5 KB, and 5*1024*1024 bytes is exactly 5 MB,
            // shown with no decimals.
            assertEquals("1.5 KB", Util.readableFileSize(1536));
            assertEquals("5 MB", FileUtil.getFileSizeWithUnits(5L * 1024 * 1024));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void recognisesAnimatedImageLinks() {
        // The extension is taken from the end of the path, ignoring case and the query, so "gif"
        // as a folder name does not count.
        assertTrue(Util.isLink2AnimatedImage("https://cdn.example.com/fun.GIF?w=300"));
        assertFalse(Util.isLink2AnimatedImage("https://cdn.example.com/gif/photo.jpg"));
    }

    /** A card's saved image goes to another app as a content uri of the app's own, with a read grant. */
    @Test
    public void aSavedCardImageIsSharedAsAReadableContentUri() {
        // The card's background points at a file in the app's temp image storage. The share intent
        // must pass it to the other app as a content uri with a read grant, not as a file uri.
        File image = Util.createImageTempFile(RuntimeEnvironment.getApplication(), "background_46");
        Feed feed = JsonUtil.parseJSON("{\"type\": \"content_image\", \"attributes\": {\"id\": \"46\","
                + " \"title\": \"Quay at dawn\"}}", Feed.class);
        feed.setBackgroundImageUri(Uri.fromFile(image).toString());
        PackageInfo app = new PackageInfo();
        app.packageName = "org.example.chat";
        Intent share = SetIntent.getTextAndTrackableUrlAndHashtagAndLinkUrlIntent(app, feed);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
