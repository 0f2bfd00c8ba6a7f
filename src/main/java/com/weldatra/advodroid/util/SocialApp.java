/*
 * Each constant is a share target. canShare tells whether a feed holds the data that target needs,
 * and intent picks a SetIntent builder for the target, returning null when a required field is
 * missing or the builder fails. The two methods test different fields for some constants. TWITTER
 * passes canShare with a link or image URL, but intent needs a valid short URL. So a target
 * accepted by canShare can still get a null intent.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

public enum SocialApp {
    BUFFER, EVERNOTE, FACEBOOK, GOOGLE_PLUS, LINKED_IN, MESSAGE, PINTEREST, POCKET, TWITTER, INSTAGRAM, GMAIL, YAMMER, CHATTER, WHATSAPP;

    /**
     * All fourteen constants have a case, so default applies only to a constant without one.
     * Default requires a non-empty link URL.
     */
    public boolean canShare(Feed feed) {
        switch (this) {
            case FACEBOOK:
                return Util.isValidUrl(feed.getUniquifiedOriginalUrl());
            case EVERNOTE:
            case GOOGLE_PLUS:
            case BUFFER:
            case MESSAGE:
                return !TextUtils.isEmpty(feed.getTextToShare());
            case POCKET:
                return !TextUtils.isEmpty(feed.getLinkUrl());
            case LINKED_IN:
            case WHATSAPP:
                return Util.isValidUrl(feed.getSharingUrl());
            case TWITTER:
                // TWITTER accepts a valid link URL or, failing that, a valid background image URL.
                return (!TextUtils.isEmpty(feed.getLinkUrl()) && Util.isValidUrl(feed.getLinkUrl())) || Util.isValidUrl(feed.getBackgroundImageUrl());
            case INSTAGRAM:
                // INSTAGRAM needs both a valid image URL and feed type exactly "content_image".
                return Util.isValidUrl(feed.getBackgroundImageUrl()) && StringUtils.equals(feed.getType(), "content_image");
            case YAMMER:
            case CHATTER:
            case PINTEREST:
                return Util.isValidUrl(feed.getBackgroundImageUrl());
            case GMAIL:
                // GMAIL checks only that both fields are non-empty, not that the image URL is
                // valid.
                return !TextUtils.isEmpty(feed.getBackgroundImageUrl()) && !TextUtils.isEmpty(feed.getTextToShare());
            default:
                return !TextUtils.isEmpty(feed.getLinkUrl());
        }
    }

    /**
     * Each case that fails its check breaks out of the switch to the final return null. The image
     * builders can also return null on a download failure, and CHATTER's builder returns null
     * without a stored image URI.
     */
    public Intent intent(Context context, PackageInfo packageInfo, Feed feed) {
        switch (this) {
            case GMAIL:
                if (!TextUtils.isEmpty(feed.getBackgroundImageUrl()) && !TextUtils.isEmpty(feed.getTextToShare()))
                    return SetIntent.getEmailShareIntent(context, packageInfo.packageName, feed);
                break;
            case INSTAGRAM:
                if (Util.isValidUrl(feed.getBackgroundImageUrl()))
                    return SetIntent.getImageShareIntent(packageInfo, feed);
                break;
            case TWITTER:
                if (Util.isValidUrl(feed.getShortUrl()))
                    return SetIntent.getTwitterShareIntent(packageInfo, feed);
                break;
            case FACEBOOK:
                if (Util.isValidUrl(feed.getUniquifiedOriginalUrl())) {
                    // The match ignores case. A matching original URL is shared as is, and any
                    // other valid URL is replaced by the short URL.
                    if (feed.getUniquifiedOriginalUrl().toLowerCase().contains("facebook.com")) {
                        return SetIntent.getUniquifiedOriginalUrlShareIntent(packageInfo, feed);
                    }
                    return SetIntent.getTrackableUrlShareIntent(packageInfo, feed);
                }
                break;
            case YAMMER:
                if (Util.isValidUrl(feed.getShortUrl()))
                    return SetIntent.getTextAndTrackableUrlAndHashtagShareIntent(packageInfo, feed);
                break;
            case CHATTER:
                if (Util.isValidUrl(feed.getBackgroundImageUrl())) {
                    return SetIntent.getTextAndTrackableUrlAndHashtagAndLinkUrlIntent(packageInfo, feed);
                }
                break;
            case PINTEREST:
                // Link-type sources share text with the source URL. A link source with an empty
                // source URL returns null and does not fall back to the image.
                if (StringUtils.equals(feed.getSourceType(), "link")) {
                    if (!TextUtils.isEmpty(feed.getSourceUrl())) {
                        return SetIntent.getTextAndSourceUrlAndHashtagShareIntent(packageInfo, feed);
                    }
                } else if (Util.isValidUrl(feed.getBackgroundImageUrl()))
                    return SetIntent.getImageShareIntent(packageInfo, feed);
                break;
            case BUFFER:
            case EVERNOTE:
            case GOOGLE_PLUS:
            case MESSAGE:
                // These four constants share one text layout: text, short URL, then hashtag.
                if (!TextUtils.isEmpty(feed.getShortUrl()))
                    return SetIntent.getTextAndTrackableUrlAndHashtagShareIntent(packageInfo, feed);
                break;
            case POCKET:
                if (!TextUtils.isEmpty(feed.getShortUrl()))
                    return SetIntent.getTrackableUrlShareIntent(packageInfo, feed);
                break;
            case WHATSAPP:
                // WHATSAPP places the hashtag before the URL, unlike LINKED_IN below.
                if (!TextUtils.isEmpty(feed.getShortUrl()))
                    return SetIntent.getTextAndHashtagAndTrackableUrlShareIntent(packageInfo, feed);
                break;
            case LINKED_IN:
                if (!TextUtils.isEmpty(feed.getShortUrl()))
                    return SetIntent.getTextAndTrackableUrlAndHashtagShareIntent(packageInfo, feed);
                break;
        }
        return null;
    }
}
