/*
 * Tracks which feed id is visible at each named screen location, in a synchronized map.
 */
package com.weldatra.advodroid.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class VisibleCacheManager {
    private Map<String,String> mVisibleFeedIds = Collections.synchronizedMap(new HashMap<>());

    /**
     * Removes only these four named locations; any other keys stay.
     */
    public void cleanAllVisibleLocations() {
        mVisibleFeedIds.remove("home");
        mVisibleFeedIds.remove("channel_explore");
        mVisibleFeedIds.remove("recent_activity");
        mVisibleFeedIds.remove("bookmarks");
    }

    public void cleanVisibleFeedId(String location) {
        mVisibleFeedIds.remove(location);
    }

    public void putVisibleFeedId(String location, String fid) {
        // A blank or null feed id removes the location instead of storing an empty value.
        if (StringUtils.isBlank(fid)) {
            cleanVisibleFeedId(location);
        } else {
            mVisibleFeedIds.put(location, fid);
        }
    }
}
