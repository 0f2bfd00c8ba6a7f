/*
 * Shows either an inline HTML fragment or a URL in a WebView, taking both from intent extras on
 * first launch and from the saved bundle after recreation. onCreate restores the values,
 * configures the WebView and its clients, and loads content only when the network check passes.
 * loadWebView prefers HTML over the URL and finishes the activity when both are blank. The chrome
 * client and download listener route page requests for location, file picking and downloads
 * through Android permission prompts and activity results, parking pending callbacks and the
 * download request in fields that onRequestPermissionsResult and onActivityResult complete later.
 */
package com.weldatra.advodroid.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.util.HtmlWrapper;
import com.weldatra.advodroid.util.NetworkUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.WebUtils;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Subclasses can change what is loaded and how by overriding getHtml, getURL, getWebView,
 * getWebChromeClient and getWebViewClient; setupWebViewProperties, acceptCookies and the download
 * methods are final.
 */
public class WebViewActivity extends SuperActivity {
    public ProgressBar mProgressBar;
    public WebView webView;

    public String mTitle;
    public String mHTML;
    public String mURL;

    /**
     * When true, onCreate drops the title bar and goes fullscreen, and onCreateOptionsMenu skips
     * the superclass menu.
     */
    public boolean mHideOptionsMenu = false;

    // Location permissions callback
    public String mLocationOrigin;
    /**
     * Held while the system location dialog is open, so that onRequestPermissionsResult with code
     * 111 can answer the page with the saved origin.
     */
    public GeolocationPermissions.Callback mLocationCallback;

    // File upload
    public ValueCallback<Uri[]> mFilePathCallback;
    // File upload - legacy chooser
    public ValueCallback<Uri> mFilePathCallbackLegacy;
    // File download
    public DownloadManager.Request mFileRequest;

    @Override
    public int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public String getActivityTitle() {
        return mTitle;
    }

    /**
     * onCreate uses this id to find the WebView, so a subclass with another layout can return the
     * id from its own layout.
     */
    public int getWebView() {
        return R.id.webview;
    }

    /**
     * Returns an intent that opens this activity.
     *
     * @param context Context.
     * @param title   Title of the Activity.
     * @param html    HTML document.
     * @param hideOptionsMenu true if options menu needs to be hidden
     */
    public static Intent makeIntent(Context context, String title, String html, boolean hideOptionsMenu) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // These keys are the same ones onCreate reads and onSaveInstanceState writes, so renaming
        // a key means changing it in all three places.
        intent.putExtra("extra_html", html);
        intent.putExtra("extra_title", title);
        intent.putExtra("menu", hideOptionsMenu);
        return intent;
    }

    /**
     * Adds the URL extra, but loadWebView only uses it when the html is blank, so pass null or
     * blank html to load the URL.
     */
    public static Intent makeIntent(Context context, String title, String html, String url, boolean hideOptionsMenu) {
        Intent intent = makeIntent(context, title, html, hideOptionsMenu);
        intent.putExtra("extra_url", url);
        return intent;
    }

    /**
     * Flags indicating if it should intercept on-swipe-to-back action.
     * Can be overridden in child classes.
     */
    @Override
    public boolean enableSwipeToNavBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each value comes from the intent only on first creation; after recreation the bundle
        // written by onSaveInstanceState is used instead, so the content survives rotation.
        mHTML = savedInstanceState == null ?
                getIntent().getStringExtra("extra_html") :
                savedInstanceState.getString("extra_html");

        mURL = savedInstanceState == null ?
                getIntent().getStringExtra("extra_url") :
                savedInstanceState.getString("extra_url");

        mTitle = savedInstanceState == null ?
                getIntent().getStringExtra("extra_title") :
                savedInstanceState.getString("extra_title");

        mHideOptionsMenu = savedInstanceState == null ?
                getIntent().getBooleanExtra("menu", false) :
                savedInstanceState.getBoolean("menu");

        // requestWindowFeature must be called before any content is added, which is why this stays
        // ahead of super.onCreate.
        if (mHideOptionsMenu) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);
        // Both acceptCookies and setupWebViewProperties below dereference webView, so this lookup
        // has to come first.
        webView = findViewById(getWebView());
        mProgressBar = findViewById(R.id.progressBar);

        // Accept all cookies
        acceptCookies();

        setupWebViewProperties();

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When offline nothing is loaded and the activity stays open on an empty page.
        boolean isConnected = Util.isConnectedToNetwork(this, true, true);
        if (isConnected) {
            loadWebView();
        }


    }

    /**
     * HTML takes priority: with both mHTML and mURL set, only the wrapped HTML is shown. The
     * session token is read up front but used only in the URL branch, inside the headers built by
     * NetworkUtil.
     */
    public void loadWebView() {
        String html = getHtml();
        final String token = StateManager.getSessionId(this);
        if (StringUtils.isNotBlank(html)) {
            String html_fragment = HtmlWrapper.wrap(this,  getActivityTitle(), html);
            // A scale of 100 means 100 percent, so the inline HTML starts at its natural size.
            webView.setInitialScale(100);
            webView.loadData(html_fragment, "text/html; charset=utf-8", "UTF-8");
        } else if (StringUtils.isNotBlank(getURL())) {
            webView.loadUrl(getURL(), NetworkUtil.buildWeldaTraWebviewHeaderWithAuth(this, token));
        } else {
            Timber.e("No data to load, html: %s, Url: %s", html, getURL());
            // With nothing to display, the activity closes itself rather than showing a blank
            // page.
            finish();
        }
    }

    /**
     * loadWebView calls this rather than reading mHTML directly, so a subclass can supply the
     * content another way.
     */
    public String getHtml() {
        return mHTML;
    }

    public String getURL(){
        return mURL;
    }

    public WebChromeClient getWebChromeClient() {
        return new SCWebChromeClient();
    }

    /**
     * Each link is first offered to WebUtils.handleUrlLoading; the default WebViewClient decision
     * applies only when that returns false.
     */
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebUtils.handleUrlLoading(WebViewActivity.this, url) ||
                        super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * For each download the request is built first and stored in mFileRequest, then storage write
     * permission is asked for under code 1112; the request is enqueued from the granted callback
     * or from onRequestPermissionsResult.
     */
    public final DownloadListener getDownloadListener() {
        return new DownloadListener() {
            @Override
            public void onDownloadStart(String url, final String userAgent, final String contentDisposition, final String mimeType, long contentLength) {
                // Kept in a field because the system permission result arrives later in
                // onRequestPermissionsResult, which enqueues this same request.
                mFileRequest = createRequest(url, userAgent, contentDisposition, mimeType);
                PermissionManager.askPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.permission_for_loading_files), WebViewActivity.this, 1112, new PermissionManager.PermissionGrantedCallback() {
                            @Override
                            public void takeAction(int requestCode) {
                                startFileDownload(mFileRequest);
                            }

                            @Override
                            public void takeCancelAction(int requestCode) {
                                SnackBarUtils.showSnackBar(WebViewActivity.this, R.string.permission_for_loading_files_denied, true);
                            }
                        });
            }
        };
    }

    /**
     * Each callback here that waits on another screen is stored in an outer field and finished
     * from onActivityResult or onRequestPermissionsResult.
     */
    public class SCWebChromeClient extends WebChromeClient {
        /*** Location permission request ***/
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // If location is already granted the page gets access at once; the final false means
            // the grant is not retained for later requests.
            if(PermissionManager.checkIfPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION,
                    WebViewActivity.this)) {
                callback.invoke(origin, true, false);
            } else {
                PermissionManager.askPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                        getString(R.string.permission_for_gps_access), WebViewActivity.this, 111, new PermissionManager.PermissionGrantedCallback() {
                            @Override
                            public void takeAction(int requestCode) {
                                callback.invoke(origin, true, false);
                            }

                            @Override
                            public void takeCancelAction(int requestCode) {
                                callback.invoke(origin, false, false);
                                SnackBarUtils.showSnackBar(WebViewActivity.this, R.string.permission_for_gps_access_denied, true);
                            }
                        });
                // Stored so that onRequestPermissionsResult with code 111 can answer the same
                // origin after the system dialog returns.
                mLocationOrigin = origin;
                mLocationCallback = callback;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At completion the bar is hidden and reset to 0; any earlier progress shows it again.
            if(newProgress == 100) {
                newProgress = 0;
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only one chooser can be pending: an older callback is answered with null, meaning no
            // file, before it is replaced, so that earlier page request is not left waiting.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }

            mFilePathCallback = filePathCallback;

            Intent intent = fileChooserParams.createIntent();
            try {
                // Request code 100 routes the picked file to the first case of onActivityResult.
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // No app can handle the intent, so the callback is dropped and false tells the
                // WebView no chooser was shown.
                mFilePathCallback = null;
                return false;
            }
            return true;
        }

        // Legacy file chooser
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Not an override of a public WebChromeClient method; it serves the single-Uri
            // callback and answers through request code 101.
            mFilePathCallbackLegacy = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(acceptType);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), 101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 100:
                Uri[] uris = null;
                // A cancelled pick or an intent without a data string leaves uris null, which
                // tells the page no file was chosen.
                if(resultCode == Activity.RESULT_OK && intent != null) {
                    String dataString = intent.getDataString();
                    if(dataString != null) {
                        uris = new Uri[]{Uri.parse(dataString)};
                    }
                }

                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(uris);
                }
                // Cleared after answering so that onShowFileChooser does not answer the same
                // callback a second time.
                mFilePathCallback = null;

                break;

            case 101: {
                // Same handling as code 100, but it delivers a single Uri to the legacy callback.
                Uri result = null;
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        result = Uri.parse(dataString);
                    }
                }
                if (mFilePathCallbackLegacy != null) {
                    mFilePathCallbackLegacy.onReceiveValue(result);
                }
                mFilePathCallbackLegacy = null;
            }
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        // pauseTimers pauses timers for every WebView in the process, not just this one; onResume
        // resumes them.
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // webView is assigned in onCreate and set to null in onDestroy, hence the check.
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    /**
     * Clients are attached first, and then the settings are fixed; JavaScript, DOM storage and
     * geolocation are on, while file URLs cannot reach other file or universal origins.
     */
    public final void setupWebViewProperties() {
        webView.setWebViewClient(getWebViewClient());
        webView.setWebChromeClient(getWebChromeClient());
        webView.setDownloadListener(getDownloadListener());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Location
        webView.getSettings().setGeolocationEnabled(true);

        // Local storage
        webView.getSettings().setDomStorageEnabled(true);

        // File URL access
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Text auto-resizing
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        // User agent
        String userAgentString = webView.getSettings().getUserAgentString() + " SampleApp/3.8.1";
        // Keeps the platform user agent and appends the app marker after a space.
        webView.getSettings().setUserAgentString(userAgentString);

        // Zoom controls
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
    }

    public final void acceptCookies() {
        // From API 21 third-party cookies are off by default for each WebView and must be enabled
        // on this instance; older versions only have the global cookie switch.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true still shows a menu, but when mHideOptionsMenu is set the superclass adds
        // no items, so it stays empty.
        if(!mHideOptionsMenu) {
            super.onCreateOptionsMenu(menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id) {
            case android.R.id.home:
                // Up navigation acts like back with a slide-down exit; close already applies
                // animateExit, and the call below repeats the same transition.
                close();
                animateExit();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void animateExit() {
        // The screen underneath appears without animation while this one slides down.
        overridePendingTransition(0, R.anim.slide_down);
    }

    public void close() {
        super.onBackPressed();
        animateExit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Same keys as makeIntent, so onCreate reads both sources the same way.
        outState.putString("extra_html", mHTML);
        outState.putString("extra_title", mTitle);
        outState.putString("extra_url", mURL);
        outState.putBoolean("menu", mHideOptionsMenu);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Destroy the web view in proper way.
        webView.loadUrl("about:blank");
        // Timers are resumed before destroy because onPause paused them process-wide, which would
        // otherwise leave other WebViews frozen.
        webView.resumeTimers();
        webView.destroy();
        // Set to null so that onResume's null check skips the destroyed view.
        webView = null;
        super.onDestroy();
    }

    /**** File download ****/

    public final DownloadManager.Request createRequest(String url, String userAgent, String contentDisposition, String mimeType) {
        // The file name is guessed from the URL, Content-Disposition and MIME type; for example, a
        // URL path ending in /report.pdf with no disposition gives report.pdf. The WebView's
        // cookies for the URL and its user agent are copied into the headers, so the download
        // manager fetches the file with the same session.
        Uri link = Uri.parse(url);
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        String cookie = CookieManager.getInstance().getCookie(url);
        DownloadManager.Request request = new DownloadManager.Request(link);
        request.addRequestHeader("cookie", cookie);
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the public Downloads directory, which is why write storage permission is
        // requested before enqueueing.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setVisibleInDownloadsUi(true);
        request.setMimeType(mimeType);

        return request;
    }

    public final void startFileDownload(DownloadManager.Request request) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1112 and 111 match the askPermission calls for downloads and location; only the
        // first permission and its result are checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch(requestCode) {
            case 1112:
                if(grantResults.length > 0 && StringUtils.equals(permissions[0], Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED && mFileRequest != null) {
                    startFileDownload(mFileRequest);
                }

                break;

            case 111:
                if(mLocationCallback != null) {
                    // Grant and denial both answer the stored callback, so the page's location
                    // request does not stay pending.
                    if (grantResults.length > 0 && StringUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        mLocationCallback.invoke(mLocationOrigin, true, false);
                    } else {
                        mLocationCallback.invoke(mLocationOrigin, false, false);
                    }
                }

                break;

            default:
                break;
        }
    }
}
