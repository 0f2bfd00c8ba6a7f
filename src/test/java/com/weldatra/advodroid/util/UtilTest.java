package com.weldatra.advodroid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void acceptsOnlyWebAddressesAsUrls() {
        assertTrue(Util.isValidUrl("https://cdn.example.com/img/1.jpg?w=300"));
        assertTrue(Util.isValidUrl("http://10.0.2.2:8080/avatar.png"));
        assertFalse(Util.isValidUrl("cdn.example.com/img/1.jpg"));
        assertFalse(Util.isValidUrl("content://media/external/images/1"));
        assertFalse(Util.isValidUrl(""));
        assertFalse(Util.isValidUrl(null));
    }

    @Test
    public void linkUrlsBecomeUrisOrNull() {
        assertEquals("https://example.com/a?b=1", Util.URIFromString(" https://example.com/a?b=1 ").toString());
        assertNull(Util.URIFromString("   "));
        assertNull(Util.URIFromString(null));
        assertEquals("50%25", Util.URIFromString("50% off").toString());
    }

    @Test
    public void formatsFileSizesInBinaryUnits() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("0 B", Util.readableFileSize(0));
            assertEquals("512 B", Util.readableFileSize(512));
            assertEquals("1.5 KB", Util.readableFileSize(1536));
            assertEquals("5 MB", FileUtil.getFileSizeWithUnits(5L * 1024 * 1024));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void recognisesAnimatedImageLinks() {
        assertTrue(Util.isLink2AnimatedImage("https://cdn.example.com/fun.GIF?w=300"));
        assertFalse(Util.isLink2AnimatedImage("https://cdn.example.com/gif/photo.jpg"));
    }
}
