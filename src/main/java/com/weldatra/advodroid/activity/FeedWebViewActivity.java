/*
 * Shows one feed item in a web view. The item is not carried in the intent: its id is used to look
 * it up in the shared LRU cache, and the result is kept in mFeed. loadWebView picks one source in
 * a fixed order: welcome video HTML, a content video (a vimeo URL or embed HTML), an authenticated
 * internal page with the program id, or the plain link, and it closes the screen when none
 * applies. onCreate reads the ids from the intent or the saved state, binds the layout and bottom
 * action bar, injects the repository, observes item updates, and calls super.onCreate last. Two
 * flags tie loadWebView to onResume and onStop.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.databinding.FeedWebViewViewModel;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.NetworkUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.WebUtils;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class FeedWebViewActivity extends WebViewActivity  {

    /**
     * These keys are used both as intent extras and as saved-state keys, so onCreate can read
     * either source the same way.
     */
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_FEED_ITEM_ID = "feed_id";
    public static final String EXTRA_PROFILE_ID = "profile_id";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_LOCATION = "location";
    /**
     * Set only when loadWebView calls Util.turnOffPlayingOutside, so onStop releases outside
     * playback only when this screen took it.
     */
    public boolean mPlaybackCaught;
    /**
     * Set by loadWebView and cleared at the end of every onResume, so onResume reloads the welcome
     * video only when loadWebView has not run since the previous resume.
     */
    public boolean mWebViewAlreadyLoaded;
    /**
     * Stays null until parseInput runs and doubles as its run-once guard.
     */
    public Intent intent;
    public Feed mFeed = null;
    public String mFeedItemId;
    public String mChannelId;
    public String mProfileId;
    public String mPosition;
    public String mCardLocation;

    @Inject
    public FeedDataRepository mFeedRepository;
    public FeedWebViewViewModel mViewBinder;

    /**
     * Only the item id goes into the intent, so the caller must already have put the Feed in the
     * cache under feedItemId. Without it every getter returns null and loadWebView finishes the
     * screen.
     */
    public static Intent makeIntent(Context context, String feedItemId, String channelId, String profileId, String position, String location, String internalContent,
                                    String internalContentURl, String url) {
        Intent intent = new Intent(context, FeedWebViewActivity.class);
        intent.putExtra(EXTRA_FEED_ITEM_ID, feedItemId);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra("extra_html", internalContent);
        intent.putExtra("extra_title", internalContentURl);
        intent.putExtra("extra_url", url);
        // Actions
        intent.putExtra(EXTRA_PROFILE_ID, profileId);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_LOCATION, location);
        return intent;
    }

    @Override
    public String getActivityTitle() {

        if (getFeedItemFromIntent() == null) return null;

        return getFeedItemFromIntent().getTitle();
    }

    /**
     * Reads the cache on each call while mFeed is null and keeps the first hit. After that the
     * same object is returned even if the cache entry is later removed.
     */
    public final Feed getFeedItemFromIntent() {
        if (mFeed == null && mFeedItemId != null) {
            mFeed = (Feed) Cache.getInstance().getLru().get(mFeedItemId);
        }

        return mFeed;
    }

    /**
     * parseInput does real work only once, so after a cache miss later calls return the empty
     * string. That string matches neither "welcome_video" nor "content_video".
     */
    public final String getFeedItemType() {
        if (mFeed == null) {
            parseInput();
        }

        return mFeed != null ? mFeed.getType() : "";
    }

    public String getInternalContent() {
        if (getFeedItemFromIntent() == null) return null;

        return getFeedItemFromIntent().getInternalContent();
    }

    public String getInternalContentUrl() {
        if (getFeedItemFromIntent() == null) return null;

        return getFeedItemFromIntent().getInternalContentUrl();
    }

    @Override
    public String getSubTitle() {

        if (getFeedItemFromIntent() == null) return null;

        return getFeedItemFromIntent().getContentHost();
    }

    /**
     * The link URL wins, and an empty or null link falls back to the background image URI. For
     * example, link "" and background "a.jpg" gives "a.jpg". With no cached item the result is
     * null.
     */
    public String getUrl() {

        Feed item = getFeedItemFromIntent();

        if (item != null) {
            return TextUtils.isEmpty(item.getLinkUrl()) ? item.getBackgroundImageUri() : item.getLinkUrl();
        } else {
            return null;
        }
    }

    /**
     * Returns a view id: the special web view for the welcome video, otherwise whatever the
     * superclass uses.
     */
    @Override
    public int getWebView() {
        return isOnBoardingVideo(getInternalContent()) ? R.id.specialWebView : super.getWebView();
    }

    @Override
    public WebViewClient getWebViewClient() {
        // Every error callback, including both onReceivedError overloads, calls showErrorState
        // before the default handling. The default SSL handling cancels the load.
        return new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showErrorState();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                showErrorState();
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                showErrorState();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // WebUtils gets the first chance at the URL. A true result from either it or the
                // default keeps the web view from loading the URL itself.
                boolean isHandled = WebUtils.handleUrlLoading(FeedWebViewActivity.this, url);
                return (isHandled || super.shouldOverrideUrlLoading(view, url));
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                showErrorState();
                super.onReceivedError(view, request, error);
            }
        };
    }

    public final void showErrorState(){
    }

    /**
     * True only when the type is "welcome_video" in any letter case and the content has a
     * non-whitespace character. For example, type "Welcome_Video" with "<p>hi</p>" is true, but
     * the same type with "  " is false.
     */
    public final boolean isOnBoardingVideo(String internalContent) {
        return StringUtils.equalsIgnoreCase(getFeedItemType(), "welcome_video") &&
                StringUtils.isNotBlank(internalContent);
    }

    @Override
    public void loadWebView() {

        // Marks this load so the next onResume does not load the welcome video a second time.
        mWebViewAlreadyLoaded = true;
        mPlaybackCaught = false;

        parseInput();
        String internalContentUrl = getInternalContentUrl();
        String internalContent = getInternalContent();
        String url = getUrl();
        String sessionId = getSessionId();

        // launch the Welcome video
        if (isOnBoardingVideo(internalContent)) {
            // Outside playback is turned off and mPlaybackCaught is set, so that onStop later
            // releases it.
            Util.turnOffPlayingOutside();
            mPlaybackCaught = true;
            mViewBinder.webview.setVisibility(View.GONE);
            mViewBinder.specialWebView.setVisibility(View.VISIBLE);
            webView.loadData(internalContent, "text/html", "utf-8");
        } else if (StringUtils.equals(getFeedItemType(), "content_video")
                && !TextUtils.isEmpty(internalContentUrl)) {
            // A vimeo source type (in any letter case) loads the video URL with unauthenticated
            // headers. Any other source loads the embed HTML directly.
            if (StringUtils.containsIgnoreCase(getFeedItemFromIntent().getAttributes().getVideo().getSource_type(), "vimeo")) {
                webView.loadUrl(getFeedItemFromIntent().getAttributes().getVideo().getUrl(), NetworkUtil.buildWeldaTraWebviewHeaderWithoutAuth(this));
            } else
                webView.loadData(getFeedItemFromIntent().getAttributes().getVideo().getEmbed_html(), "text/html", "utf-8");

            mPlaybackCaught = true;
            Util.turnOffPlayingOutside();
        } else if (!TextUtils.isEmpty(internalContentUrl) && !TextUtils.isEmpty(sessionId)) {
            String url_final = internalContentUrl + "?program=" + getProgramId();
            webView.loadUrl(url_final, NetworkUtil.buildWeldaTraWebviewHeaderWithAuth(this, sessionId));
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url, NetworkUtil.buildWeldaTraWebviewHeaderWithoutAuth(this));
        } else {
            //  0.  This is an unspecified type where 0.1 externalUrl is empty or invalid
            //      0.2 internalUrl is empty or invalid
            //      0.3 internalContent is empty or not welcome_video
            finish();
        }

        // Styling
        toolbar.setSubtitleTextAppearance(this, R.style.WebViewToolbarSubtitleTextAppearance);
        // The styling runs on every path, including after finish(), because finish does not return
        // from this method.
        toolbar.setTitleTextAppearance(this, R.style.WebViewToolbarTextAppearance);
    }

    /**
     * Returns true without inflating items, and the superclass menu is not built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first. Only on the first page does it close the
        // screen.
        if (!webView.canGoBack()) {
            close();
        } else {
            webView.goBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Intent getter
        parseInput();
        // A fresh start reads the intent. A recreation reads the bundle written by
        // onSaveInstanceState, which replaces the id parseInput took from the intent.
        mFeedItemId = savedInstanceState == null ?
                intent.getStringExtra(EXTRA_FEED_ITEM_ID) : savedInstanceState.getString(EXTRA_FEED_ITEM_ID);
        mChannelId = savedInstanceState == null ?
                intent.getStringExtra(EXTRA_CHANNEL_ID) : savedInstanceState.getString(EXTRA_CHANNEL_ID);
        mProfileId = savedInstanceState == null ?
                intent.getStringExtra(EXTRA_PROFILE_ID) : savedInstanceState.getString(EXTRA_PROFILE_ID);
        mPosition = savedInstanceState == null ?
                intent.getStringExtra(EXTRA_POSITION) : savedInstanceState.getString(EXTRA_POSITION);
        mCardLocation = savedInstanceState == null ?
                intent.getStringExtra(EXTRA_LOCATION) : savedInstanceState.getString(EXTRA_LOCATION);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_feed_webview);

        // Update the bottom bar buttons
        final ScBottomActionBar bottomActionBar = new ScBottomActionBar();

        // The onboarding video gets no feed item on the bottom bar
        bottomActionBar.setFeedItem(isOnBoardingVideo(getInternalContent()) ? null : getFeedItemFromIntent());
        bottomActionBar.setHideTranslate(true);

        int position = 0;
        // Integer.valueOf throws NumberFormatException for a null or non-numeric string, so such
        // input keeps position 0. For example, "3" gives 3, while "x" or null logs an error and
        // gives 0.
        try {
            position = Integer.valueOf(mPosition);
        } catch (NumberFormatException e) {
            Timber.e("onCreate: position error");
        }
        bottomActionBar.setPosition(position);
        bottomActionBar.setReactionCounts(FeedDataUtil.getReactionCount(getFeedItemFromIntent()));
        bottomActionBar.setIconColor(R.color.black);
        bottomActionBar.setIconMuteColor(R.color.black_10_fade);
        // The handler shares the superclass's composite disposable along with the channel,
        // location and profile ids.
        SCActionClickHandler actionClickHandler = new SCActionClickHandler(mChannelId, mCardLocation, mProfileId, true, mCompositeDisposable);
        mViewBinder.setBottomBarData(bottomActionBar);
        mViewBinder.setBottomBarButtonHandler(actionClickHandler);

        // Check for this item's updates
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        if (!isOnBoardingVideo(getInternalContent()) && getFeedItemFromIntent() != null) {
            // Outside onboarding this needs a cached item; without one (a restored process) the
            // page has no URL and the screen closes. Later updates refresh only the bottom bar.
            mFeedRepository.getFeedLiveData(getFeedItemFromIntent().getFeedItemId()).observe(FeedWebViewActivity.this, feed -> {
                // A null update is ignored and the bar keeps its previous item.
                if (feed != null) {
                    bottomActionBar.setFeedItem(feed);
                    mViewBinder.setBottomBarData(bottomActionBar);
                }
            });
        }

        // All fields and the binding are set before the superclass's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Only a closing screen drops its own item; a screen recreated after a configuration
        // change still finds it, and other screens keep theirs.
        if (isFinishing() && mFeedItemId != null) {
            Cache.getInstance().getLru().remove(mFeedItemId);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();

        // This is reached only when loadWebView has not run since the last resume. In that case
        // only the welcome video is reloaded, and other content keeps whatever the web view
        // already shows.
        if (!mWebViewAlreadyLoaded) {
            // Show the onboarding video if we're not loading it already
            String internalContent = getInternalContent();

            if (isOnBoardingVideo(internalContent)) {
                webView.loadData(internalContent, "text/html", "utf-8");
            }
        }

        mWebViewAlreadyLoaded = false;
    }

    /**
     * Only the ids are saved, not the Feed. After a restore the item is looked up in the cache
     * again by its id.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_FEED_ITEM_ID, mFeedItemId);
        outState.putString(EXTRA_CHANNEL_ID, mChannelId);
        outState.putString(EXTRA_POSITION, mPosition);
        outState.putString(EXTRA_PROFILE_ID, mProfileId);
        outState.putString(EXTRA_LOCATION, mCardLocation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Releases only what loadWebView turned off. The flag itself is left set until the next
        // loadWebView.
        if (mPlaybackCaught) {
            Util.releasePlayingOutside();
        }
        super.onStop();
    }

    /**
     * The body runs at most once, guarded by intent being null. A cache miss leaves mFeed null,
     * and later getFeedItemFromIntent calls try the cache again with mFeedItemId.
     */
    public final void parseInput() {

        if (intent == null) {
            intent = getIntent();

            if (intent != null) {
                mFeedItemId = intent.getStringExtra(EXTRA_FEED_ITEM_ID);
                mFeed = (Feed) Cache.getInstance().getLru().get(mFeedItemId);
            }
        }
    }

    @Override
    public int getContentView() {
        return 1100;
    }
}
