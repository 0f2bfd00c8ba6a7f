/*
 * Keeps one process-wide helper that binds to a Custom Tabs service and reuses a single session.
 * bindCustomTabsService picks a package through CustomTabsHelper and connects with this helper as
 * the callback. onServiceConnected stores and warms up the client, and getSession then creates a
 * session once and reuses it. unbindCustomTabsService clears the connection, client and session.
 * The static openCustomTab launches the intent with the chosen package, or hands the click to a
 * fallback.
 */
package com.weldatra.advodroid.customtabs;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.shared.CustomTabsHelper;
import com.weldatra.advodroid.customtabs.shared.ServiceConnection;
import com.weldatra.advodroid.customtabs.shared.ServiceConnectionCallback;

public class CustomTabActivityHelper implements ServiceConnectionCallback {
    public CustomTabsSession mCustomTabsSession;
    public CustomTabsClient mClient;
    public CustomTabsServiceConnection mConnection;
    /**
     * Created on the first getInstance call; all callers then share its client, session and
     * connection fields.
     */
    public static CustomTabActivityHelper mInstance = null;
    public ConnectionCallback mConnectionCallback;

    public interface ConnectionCallback {
        void onCustomTabsConnected();
        void onCustomTabsDisconnected();
    }

    public interface CustomTabFallback {
        /**
         * The fallback gets the same feed and click parameters that the custom tab path would have
         * tracked.
         */
        void openUri(Activity activity, Feed feed, String clickType,
                     String originalChannelId, String originalSource, String cardAction);
    }

    public static CustomTabActivityHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CustomTabActivityHelper();
        }
        return mInstance;
    }


    /**
     * Unbinds the custom tabs service and drops the client and session.
     */
    public void unbindCustomTabsService(Activity activity) {
        // Returns early when nothing is bound, so calling it before a bind or twice does nothing.
        if (mConnection == null) {
            return;
        }

        activity.unbindService(mConnection);
        // Clearing all three fields lets a later bindCustomTabsService pass its early-return
        // check.
        mClient = null;
        mCustomTabsSession = null;
        mConnection = null;
    }

    public CustomTabsSession getSession() {
        // Without a client the cached session is dropped; with one, a session is created once and
        // then reused.
        if (mClient == null) {
            mCustomTabsSession = null;
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient.newSession(null);
        }
        return mCustomTabsSession;
    }

    public CustomTabsSession getNewSession() {
        // The cached session is always discarded; the new one, or null when there is no client, is
        // what later getSession calls return.
        mCustomTabsSession = null;
        if (mClient != null) {
            mCustomTabsSession = mClient.newSession(null);
        }
        return mCustomTabsSession;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        mClient = client;
        mClient.warmup(0L);
        if (mConnectionCallback != null) {
            mConnectionCallback.onCustomTabsConnected();
        }
    }

    @Override
    public void onServiceDisconnected() {
        // mConnection is kept here, so bindCustomTabsService still returns early until
        // unbindCustomTabsService clears it.
        mClient = null;
        mCustomTabsSession = null;
        if (mConnectionCallback != null) {
            mConnectionCallback.onCustomTabsDisconnected();
        }
    }

    public static void openCustomTab(Activity activity,
                                     CustomTabsIntent customTabsIntent,
                                     Uri uri,
                                     CustomTabFallback fallback,
                                     Feed feed,
                                     String clickType,
                                     String originalChannelId,
                                     String originalSource,
                                     String cardAction,
                                     boolean needFallback) {
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);

        // The fallback is used when no package is available or the caller asks for it; if the
        // fallback is also null, nothing opens.
        if (packageName == null || needFallback) {
            if (fallback != null) {
                fallback.openUri(activity, feed, clickType, originalChannelId, originalSource, cardAction);
            }
        } else {
            // The intent is pinned to the chosen package before launch.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public void bindCustomTabsService(Activity activity) {
        // An already connected client or an existing connection prevents a second bind.
        if (mClient != null || mConnection != null) {
            return;
        }

        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        // With no package, no connection is created and mConnection stays null, so a later call
        // can try again.
        if (packageName == null) {
            return;
        } else {
            // This helper is passed as the ServiceConnectionCallback, and mConnection is set
            // before binding so a repeated call returns early.
            mConnection = new ServiceConnection(this);
            CustomTabsClient.bindCustomTabsService(activity, packageName, mConnection);
        }
    }
}
