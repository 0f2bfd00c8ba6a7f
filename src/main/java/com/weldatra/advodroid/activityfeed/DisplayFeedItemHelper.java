/*
 * Opens a tapped feed item in the matching screen: videos go to a YouTube player, an in-app player
 * or a web view, images to an image viewer, matching wbx: links to the system viewer, and other
 * content to a Custom Tab or its web-view fallback. displayFeedContent is the entry point; it
 * caches the feed by id and then dispatches on feed type, with handleVideoItemClick and
 * launchWebViewActivity handling the video branches. Custom Tab launches carry tracking extras,
 * and launches of internal content also carry session and version headers. The remaining static
 * methods derive YouTube video ids and append the current program id to internal URLs.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsSession;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.android.youtube.player.YouTubeIntents;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Video;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.youtubeintegration.YouTubeFullScreenActivity;
import com.weldatra.geb.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class DisplayFeedItemHelper {

    /**
     * Tried in order on the link after its scheme and domain are stripped, and group 1 holds the
     * id. The three forms are a ?v= or ?vi= query, a watch? query with a later v=, and an embed/,
     * v/ or vi/ path segment.
     */
    public static final String[] videoIdRegex = { "\\?vi?=([^&]*)", "watch\\?.*v=([^&]*)", "(?:embed|vi?)/([^/?]*)" };
    /**
     * Matches a wbx: link containing /meeting/ followed by two more segments; isWebexLink uses
     * find, so the match may sit anywhere in the string.
     */
    public static final Pattern WEBEX_LINK_PATTERN = Pattern.compile("(wbx:/.*/meeting/.*/.*)");

    public static boolean displayFeedContent(Activity activity, String curTabId, int position, Feed feed,
                                             String channelId, boolean featured, String profileId, String location) {
        // Returns false without doing anything when the activity or feed is null, and returns true
        // once any launch branch has been taken.
        if (activity != null && feed != null) {
            // nothing to open when the feed has no image, link or internal content
            if (TextUtils.isEmpty(feed.getAttributes().getBackgroundImageUri())
                    && TextUtils.isEmpty(feed.getAttributes().getLinkUrl())
                    && TextUtils.isEmpty(feed.getAttributes().getInternalContentUrl())) {
                ToastUtil.show(activity, R.string.error_unable_to_show_feed_content, 0);
                return false;
            }

            // The feed is stored in the shared LRU cache under its attribute id before any screen
            // is launched.
            Cache.getInstance().getLru().put(feed.getAttributes().getId(), feed);
            String internalUrl = feed.getInternalContentUrl();
            // When the link URL is empty, the background image URI becomes the external target.
            String externalUrl = TextUtils.isEmpty(feed.getLinkUrl()) ?
                    feed.getBackgroundImageUri() : feed.getLinkUrl();
            // The type checks run in order, so only feeds that are not video, welcome video or
            // image reach the wbx: link check and then the Custom Tab path.
            if (StringUtils.equals(feed.getType(), "content_video")) {
                handleVideoItemClick(activity, curTabId, position, feed, channelId, featured, profileId, location);
            } else if (StringUtils.equals(feed.getType(), "welcome_video")) {
                Video video = feed.getAttributes().getVideo();
                launchWebViewActivity(activity, feed, channelId, profileId, String.valueOf(position),
                        video != null ? video.getUrl() : null, feed.getTitle(), location);
            } else if (StringUtils.equals(feed.getType(), "content_image")) {
                Intent intent = new Intent(activity, SCImageViewer.class);

                intent.putExtra("feed_id", feed.getId());
                intent.putExtra("profile_id", profileId);
                intent.putExtra("channel_id", channelId);
                intent.putExtra("location", location);
                activity.startActivity(intent);
                animateActivityLaunch(activity);
            } else if (isWebexLink(feed.getSourceType(), externalUrl)){
                Intent webexIntent = new Intent();
                webexIntent.setAction(Intent.ACTION_VIEW);
                webexIntent.setData(Uri.parse(externalUrl));
                activity.startActivity(webexIntent);
            } else {
                // The builder is null when no Custom Tabs session is available, and then the else
                // branch passes a null intent and URI to openCustomTab with WebviewFallback.
                CustomTabsIntent.Builder customTabBuilder = getCustomTabBuilder(activity);

                if (customTabBuilder != null) {
                    customTabBuilder.enableUrlBarHiding();
                    // The secondary toolbar comes from CustomTabBroadcastReceiver, and its click
                    // intent uses request code 1 along with the feed, channel, position, location
                    // and profile.
                    customTabBuilder.setSecondaryToolbarViews(
                            CustomTabBroadcastReceiver.createRemoteViews(activity, feed),
                            CustomTabBroadcastReceiver.getClickableIDs(),
                            CustomTabBroadcastReceiver.getOnClickPendingIntent(activity, 1, feed.getId(), channelId,
                                    String.valueOf(position), location, profileId));

                    CustomTabsIntent customTabsIntent = customTabBuilder.build();
                    customTabsIntent.intent.putExtra("profile_id", profileId);
                    customTabsIntent.intent.putExtra("location", location);
                    // Internal content takes precedence over the external URL, and the current
                    // program id is appended as a program query parameter.
                    if (StringUtils.isNotBlank(internalUrl)) {
                        String url = internalUrl + "?program=" + StateManager.getCurrentProgramId(activity);
                        // The headers travel in the browser-headers extra as a Bundle, pairing the
                        // app version header with an Authorization value built from the current
                        // session id.
                        final String EXTRA_HEADERS = "com.android.browser.headers";
                        final String VERSION_HEADER = activity.getString(R.string.app_version_header);
                        Bundle headers = new Bundle();
                        headers.putString(VERSION_HEADER, "Android/3.8.1");
                        headers.putString("Authorization", "WeldaTraAuth sessionId=\"" + StateManager.getSessionId(activity) + "\"");
                        customTabsIntent.intent.putExtra(EXTRA_HEADERS, headers);

                        CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(url),
                                new WebviewFallback(), feed, channelId, profileId, String.valueOf(position), location, true);
                    } else if (StringUtils.isNotBlank(externalUrl)){
                        if (!URLUtil.isValidUrl(externalUrl)) {
                            /* preprocess malformed urls with ww.*
                             * use www instead of ww */
                            if (externalUrl.startsWith("ww.")) {
                                externalUrl = "www." + externalUrl.substring(3);
                            }
                            /* use www instead of w */
                            if (externalUrl.startsWith("w.")) {
                                externalUrl = "www." + externalUrl.substring(2);
                            }
                            externalUrl = URLUtil.guessUrl(externalUrl);
                        }

                        CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(externalUrl),
                                new WebviewFallback(), feed, channelId, profileId, String.valueOf(position), location, true);

                    }
                } else {
                    CustomTabActivityHelper.openCustomTab(activity, null, null,
                            new WebviewFallback(), feed, channelId, profileId, String.valueOf(position), location, true);
                }
            }

            return true;
        }

        return false;
    }

    public static boolean isWebexLink(String sourceType, String link){
        return StringUtils.equals("link", sourceType) && WEBEX_LINK_PATTERN.matcher(link).find();
    }

    public static CustomTabsIntent.Builder getCustomTabBuilder(Context context) {
        CustomTabActivityHelper instance = CustomTabActivityHelper.getInstance();
        CustomTabsSession session = instance.getNewSession();

        if (session != null) {
            return new CustomTabsIntent.Builder(session).setInstantAppsEnabled(false)
                .setExitAnimations(context, R.anim.fade_in, R.anim.slide_down)
                .setStartAnimations(context, R.anim.slide_up, R.anim.fade_out)
                .setShowTitle(true);
        }

        return null;
    }

    /**
     * A video with a URL goes to the YouTube player only when its source is youtube and the
     * YouTube app is installed; an admin_created source goes to the in-app player; any other case,
     * a YouTube video without the app included, goes to the web view. A missing video or empty URL
     * instead posts a snack-bar event on the default EventBus.
     */
    public static void handleVideoItemClick(Activity activity, String curTabId, int position, Feed feed, String channelId,
                                             boolean featured, String profileId, String location) {
        Video video = feed.getAttributes().getVideo();
        if (video != null && !StringUtils.isEmpty(video.getUrl())) {
            if (StringUtils.equals(video.getSource_type(), "youtube")
                    && YouTubeIntents.isYouTubeInstalled(activity)) {
                // The extracted id drives playback, and the full URL is also passed along with the
                // tracking fields.
                Intent intent = YouTubeFullScreenActivity.createIntent(activity, extractVideoIdFromUrl(video.getUrl()),
                        feed.getAttributes().getId(), channelId, profileId, String.valueOf(position), location,
                        feed.getAttributes().getInternalContent(), feed.getTitle(), video.getUrl());

                activity.startActivity(intent);
            } else if (StringUtils.equals(video.getSource_type(), "admin_created")) {
                Intent intent = new Intent(activity, VideoPlayerActivity.class);

                Bundle args = new Bundle();
                args.putString("feed_id", feed.getId());
                args.putString("feed_item_id", feed.getFeedItemId());
                args.putString("current_tab", curTabId);
                args.putString("channel_id", channelId);
                args.putBoolean("feed_featured", featured);
                args.putInt("feed_position", position);

                // create an intent to launch ExoPlayer
                intent.putExtra("prefer_extension_decoders", false);
                intent.putExtra("location", location);
                intent.putExtras(args);

                // The player receives the video URL with the program parameter appended, under a
                // custom VIEW action.
                intent.setData(Uri.parse(getInternalVideoUrl(video.getUrl(), activity)))
                        .setAction("com.weldatra.advodroid.video.VIEW");

                activity.startActivity(intent);
            } else {
                launchWebViewActivity(activity, feed, channelId, profileId,
                        String.valueOf(position), video.getUrl(), feed.getTitle(), location);
            }

            // Runs after all three launch branches, so every video launch uses the slide-up
            // transition.
            animateActivityLaunch(activity);
        } else {
            EventBus.getDefault().post(new SnackBarNotificationEvent(WeldaTraApplication.getInstance().getString(
                    R.string.parameters_verification)));
        }
    }

    /**
     * videoUrl may be null, as for a welcome video without a video object, and the intent also
     * carries the feed's attribute id and internal content.
     */
    public static void launchWebViewActivity(Activity activity, Feed feed, String channelId,
                                              String profileId, String position, String videoUrl, String title, String location) {
        Intent webViewIntent = FeedWebViewActivity.makeIntent(activity, feed.getAttributes().getId(),
                channelId, profileId, position, location, feed.getAttributes().getInternalContent(), title, videoUrl);
        activity.startActivity(webViewIntent);
        animateActivityLaunch(activity);
    }

    /**
     * The new screen slides up while the current one holds still.
     */
    public static void animateActivityLaunch(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    /**
     * For example, a stripped link of watch?v=abc&t=5 matches the first pattern and yields abc,
     * and embed/xyz?x yields xyz through the third.
     */
    public static String extractVideoIdFromUrl(String url) {
        String link = youTubeLinkWithoutProtocolAndDomain(url);

        for(String regex: videoIdRegex) {
            Pattern compiledPattern = Pattern.compile(regex);
            Matcher matcher = compiledPattern.matcher(link);

            if(matcher.find()){
                return matcher.group(1);
            }
        }

        // When no pattern matches, the stripped link itself is returned, so a youtu.be link with
        // path xyz yields xyz.
        return link;
    }

    /**
     * The program id is added through HttpUtils.appendParamsToUrl rather than by string
     * concatenation.
     */
    public static String getInternalVideoUrl(String url, Activity activity) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("program", StateManager.getCurrentProgramId(activity));
        return HttpUtils.appendParamsToUrl(url, parameters);
    }

    public static String youTubeLinkWithoutProtocolAndDomain(String url) {
        Pattern youtubePattern = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/");
        Matcher matcher = youtubePattern.matcher(url);
        if (matcher.find()) {
            // String.replace removes every literal occurrence of the matched prefix, not only the
            // leading one.
            return url.replace(matcher.group(), "");
        }
        return url;
    }
}
