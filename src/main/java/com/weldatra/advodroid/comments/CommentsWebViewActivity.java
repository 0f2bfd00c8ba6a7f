/*
 * Shows the comment thread of one feed item in a web view, building its URL from launch extras or
 * a deep-link path. onCreate restores the item, channel, profile, position and location from the
 * saved bundle or the intent before the base class runs, and onSaveInstanceState writes them back
 * under the same keys. loadWebView turns those fields into a URL with location query parameters,
 * sets the session cookie and loads the page with an auth header. Backing out walks web history
 * first, then closes the screen, reopening the main screen if nothing is beneath it, and queues a
 * fetch of the item.
 */
package com.weldatra.advodroid.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.NetworkUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CommentsWebViewActivity extends WebViewActivity {

    @Inject public ApiJobManagerHandler mApiJobManagerHandler;

    public boolean mIsDeepLink;
    /**
     * On first launch this holds the encoded path of the launching intent's data URI, or "" when
     * the intent carries no data; when it is non-blank it replaces the path built from the feed
     * item id.
     */
    public String mCommentUrl;
    public String mFeedItemId;
    public String mChannelId;
    public String mProfileId;
    public String mCardLocation;
    public String mPosition;

    /**
     * These keys are shared by the intent extras and the saved-state bundle, so onCreate reads the
     * same keys that onSaveInstanceState writes.
     */
    private static final String KEY_IS_DEEP_LINK_FLAG = "is_deep_link_flag";
    private static final String KEY_FEED_ITEM_ID = "feed_item_id";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_POSITION = "position";
    private static final String KEY_PROFILE_ID = "profile_id";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_COMMENTS_URL = "comments_url";

    /**
     * Sets no data URI and no deep-link flag, so a screen launched this way builds its URL from
     * the feed item id.
     */
    public static Intent makeIntent(Context context, String feedItemId, String channelId, String profileId, String position, String location) {
        Intent intent = new Intent(context, CommentsWebViewActivity.class);
        intent.putExtra(KEY_FEED_ITEM_ID, feedItemId);
        intent.putExtra(KEY_CHANNEL_ID, channelId);
        intent.putExtra(KEY_PROFILE_ID, profileId);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_LOCATION, location);
        return intent;
    }

    @Override
    public void close() {
        // Calls the base back handling directly, because going through this class's onBackPressed
        // would call close again.
        super.onBackPressed();
        animateExit();
        // Fewer than two running activities means this screen is alone, so the main screen is
        // started to give the user somewhere to land.
        if (Util.getRunningActivityCount() < 2) {
            startActivity(MainActivity.makeIntent(this));
        }
        // Queued after the screen closes, so the item is fetched again in the background by its
        // id.
        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new FetchFeedItemJob(mFeedItemId));
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.comments);
    }

    /**
     * Returns null when the feed item id is blank. Example: with id "42", no deep-link path and
     * root R, the result is R/contents/42/comments. A deep-link path "/42/comments" gives the same
     * result, because it is appended right after "contents" and must begin with a slash.
     */
    public String getCommentUrl() {
        String url = null;

        if (StringUtils.isNotBlank(mFeedItemId)) {
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isNotBlank(mCommentUrl)) {
                sb.append(StateManager.getRootUrl(this));
                sb.append("/");
                sb.append("contents");
                sb.append(mCommentUrl);
            } else {
                sb.append(StateManager.getRootUrl(this));
                sb.append("/");
                sb.append("contents");
                sb.append("/");
                sb.append(mFeedItemId);
                sb.append("/");
                sb.append("comments");
            }
            url = sb.toString();
            // Profile id and location are always added, even when null; the channel id and its
            // cached name are added only when a channel id is present.
            Map<String, String> params = new HashMap<>();
            params.put("location_data[profile_id]", mProfileId);
            params.put("location_data[location]",mCardLocation);
            if (StringUtils.isNotEmpty(mChannelId)) {
                String channelName = CacheManager.getInstance().getChannelName(mChannelId);
                params.put("location_data[content_channel_id]",mChannelId);
                params.put("location_data[content_channel_name]",channelName);

            }
            url = HttpUtils.appendParamsToUrl(url, params);
        }

        return url;
    }

    @Override
    public void loadWebView() {
        String url = getCommentUrl();
        String sessionId = StateManager.getSessionId(this);
        // The cookie and the header both carry the session id, so without a URL or a session the
        // page cannot load and the screen finishes.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(sessionId)) {
            CookieManager.getInstance().setCookie(url, "_sca_session_id" + "=" + sessionId);
            webView.loadUrl(url, NetworkUtil.buildWeldaTraWebviewHeaderWithAuth(this, sessionId));
        } else {
            Timber.e("Empty param, finishing, commentUrl: %s, sessionId empty: %s", url, TextUtils.isEmpty(sessionId));
            finish();
        }
        // Runs whether or not the page loaded.
        toolbar.setSubtitleTextAppearance(this, R.style.WebViewToolbarSubtitleTextAppearance);
        toolbar.setTitleTextAppearance(this, R.style.WebViewToolbarTextAppearance);
    }

    @Override
    public void onBackPressed() {
        if (!webView.canGoBack()) {
            close();
        } else {
            webView.goBack();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection comes before super.onCreate so mApiJobManagerHandler is set before the base
        // class starts work.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        // Get the intent data
        Intent intent = getIntent();

        // Restore state from the saved bundle, or read it from the intent on first launch
        if (intent != null) {
            // A saved bundle wins over the intent, so after recreation the values come from
            // onSaveInstanceState rather than from the original launch.
            mFeedItemId = (savedInstanceState == null ? intent.getStringExtra(KEY_FEED_ITEM_ID) : savedInstanceState.getString(KEY_FEED_ITEM_ID));
            mChannelId = (savedInstanceState == null ? intent.getStringExtra(KEY_CHANNEL_ID) : savedInstanceState.getString(KEY_CHANNEL_ID));
            mProfileId = (savedInstanceState == null ? intent.getStringExtra(KEY_PROFILE_ID) : savedInstanceState.getString(KEY_PROFILE_ID));
            mPosition = (savedInstanceState == null ? intent.getStringExtra(KEY_POSITION) : savedInstanceState.getString(KEY_POSITION));
            mCardLocation = (savedInstanceState == null ? intent.getStringExtra(KEY_LOCATION) : savedInstanceState.getString(KEY_LOCATION));
            mIsDeepLink = (savedInstanceState == null ? intent.getBooleanExtra(KEY_IS_DEEP_LINK_FLAG, false) : savedInstanceState.getBoolean(KEY_IS_DEEP_LINK_FLAG));
            mCommentUrl = (savedInstanceState == null ? intent.getData() != null ? intent.getData().getEncodedPath() : ""  : savedInstanceState.getString(KEY_COMMENTS_URL));

            try {
                // Parses only to log a bad position; the result is discarded and mPosition stays a
                // string. A null position also ends up in the catch.
                Integer.valueOf(mPosition);
            } catch (NumberFormatException e) {
                Timber.e("onCreate: position error");
            }

            super.onCreate(savedInstanceState);
        } else {
            Timber.e("Empty intent, finishing");
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_IS_DEEP_LINK_FLAG, mIsDeepLink);
        outState.putString(KEY_FEED_ITEM_ID, mFeedItemId);
        outState.putString(KEY_CHANNEL_ID, mChannelId);
        outState.putString(KEY_POSITION, mPosition);
        outState.putString(KEY_PROFILE_ID, mProfileId);
        outState.putString(KEY_LOCATION, mCardLocation);
        outState.putString(KEY_COMMENTS_URL, mCommentUrl);
        super.onSaveInstanceState(outState);
    }
}
