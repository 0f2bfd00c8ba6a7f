/*
 * Composes share text for a feed. Sources of type "twitter" get retweet form, others get text plus
 * hashtag, and a feed without text gets only the hashtag.
 */
package com.weldatra.advodroid.util;

import android.text.TextUtils;

import com.weldatra.advodroid.api.model.feed.Feed;

public class TwitterFeedHelper {
    public static String getDefaultHashTag(Feed feed) {
        return TextUtils.isEmpty(feed.getDefaultHashtag()) ? "" : "#" + feed.getDefaultHashtag();
    }

    public static String nonRetweetShareText(Feed feed) {
        String defaultHashTag = getDefaultHashTag(feed);
        // Text "Hi" with no hashtag gives "Hi " with a trailing space.
        return feed.getTextToShare() + " " + defaultHashTag;
    }

    public static String retweetShareText(Feed feed) {
        String defaultHashTag = getDefaultHashTag(feed);
        // Source "src", text "Hi" and tag "x" give "RT @src Hi#x", with no space before the
        // hashtag.
        return "RT" + (TextUtils.isEmpty(feed.getSourceName()) ? "" : " @" + feed.getSourceName())
                + " " + feed.getTextToShare() + defaultHashTag;
    }

    public static String shareText(Feed feed) {
        String shareText;
        if (!TextUtils.isEmpty(feed.getTextToShare())) {
            shareText = treatAsRetweet(feed) ? retweetShareText(feed) : nonRetweetShareText(feed);
        } else {
            shareText = getDefaultHashTag(feed);
        }
        return shareText;
    }

    public static boolean treatAsRetweet(Feed feed) {
        // The source type must be non-null, since equals is called on it.
        return feed.getSourceType().equals("twitter");
    }
}
