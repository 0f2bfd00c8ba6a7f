/*
 * Keeps downloaded image bytes in one shared LRU map keyed by URL, and fetch does a blocking HTTP
 * download. fetch neither reads nor writes the map.
 */
package sdk.insert.io.cache;

import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okio.Okio;

import sdk.insert.io.logging.InsertLogger;

/**
 * Insert images by URL, kept in memory up to MAX_BYTES.
 */
public final class ImageCache {

    /**
     * The limit is in bytes, not entries, because sizeOf below returns each array's length.
     */
    public static final int MAX_BYTES = 4 * 1024 * 1024;

    private static final LruCache<String, byte[]> cache = new LruCache<String, byte[]>(MAX_BYTES) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            // For example, four images of 1,500,000 bytes total 6,000,000, above 4,194,304, so the
            // least recently used ones are evicted until the sum fits.
            return value.length;
        }
    };

    private ImageCache() {
    }

    public static LruCache<String, byte[]> getCache() {
        return cache;
    }

    /**
     * Downloads the image; null when it can't be had.
     */
    public static byte[] fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200, such as 204 or 404, yields null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return Okio.buffer(Okio.source(in)).readByteArray();
            }
        } catch (Exception e) {
            InsertLogger.w("Image fetch failed for " + url + ": " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
