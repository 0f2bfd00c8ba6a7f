/*
 * Opens a feed item in the app's own web view screen when a custom tab can't be used. The item is
 * cached under its id, and the web view intent receives that id along with the card context and,
 * if present, the video's embed HTML and URL.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;

import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.geb.android.googleplay.R;

public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Feed feed, String position, String location, String profileId, String channelId) {
        Cache cache = Cache.getInstance();
        // Only the id goes into the intent, so the full Feed object is placed in the shared LRU
        // cache under the same id.
        cache.getLru().put(feed.getAttributes().getId(), feed);
        // Without a video, both video values in the intent are passed as null.
        boolean videoExists = feed.getAttributes().getVideo() != null;

        activity.startActivity(
                FeedWebViewActivity.makeIntent(
                        activity,
                        feed.getAttributes().getId(),
                        position,
                        location,
                        profileId,
                        channelId,
                        videoExists ? feed.getAttributes().getVideo().getEmbed_html() : null,
                        feed.getTitle(),
                        videoExists ? feed.getAttributes().getVideo().getUrl() : null
                ));
        // Called right after startActivity so the slide-up animation applies to this transition.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }
}
