package com.weldatra.advodroid.util;

import android.util.LruCache;

/**
 * Process-wide LRU of feed items by id, handing an item from the screen that shows it to the one
 * it opens. Holds the 50 items used last.
 */
public class Cache {
    private static final Cache sInstance = new Cache();

    private final LruCache<String, Object> mLru = new LruCache<>(50);

    public static Cache getInstance() {
        return sInstance;
    }

    public LruCache<String, Object> getLru() {
        return mLru;
    }
}
