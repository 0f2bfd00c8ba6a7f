/*
 * Runs as a non-cancelable progress dialog over the deep link screen. onCreate resolves the route
 * and item id from the arguments and starts the fetch at once. The response or any error ends in
 * close, which opens the item or shows a not-found toast, then dismisses the dialog and finishes
 * the host activity. The listener and the error callbacks are the only ways out, so every path of
 * the fetch has to reach close.
 */
package com.weldatra.advodroid.deeplinking;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.android.volley.Response;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.analytics.tracking.DeeplinkAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.pushnotification.router.Route;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows a progress dialog while the feed item a post or content link names is fetched, then opens
 * it on its own screen and closes the deep link screen under it.
 */
public class ContentDeepLinkDialogFragment extends DialogFragment {

    /**
     * Filled by the injection in onCreate. It is null until then, so fetchFeedItem must not run
     * earlier.
     */
    @Inject
    public FeedActivityService mFeedActivityService;

    /**
     * The four fields below are set once in onCreate from the arguments and read by the fetch and
     * close steps.
     */
    public Route mRoute;
    public String mFeedItemId;
    public String mLocation;
    public boolean mDoNotTrack;

    /**
     * A blank feedItemId takes the item id from the link. The item screen reads the profile
     * itself, so profileId is not kept.
     */
    public static ContentDeepLinkDialogFragment createInstance(String deepLinkUri, String feedItemId,
                                                               String profileId, String location,
                                                               boolean doNotTrack) {
        ContentDeepLinkDialogFragment fragment = new ContentDeepLinkDialogFragment();
        Bundle args = new Bundle();
        args.putString("deep_link_uri", deepLinkUri);
        args.putString("feed_item_id", feedItemId);
        args.putString("location", location);
        // These keys must match the ones onCreate reads back.
        args.putBoolean("do_not_track_deeplink", doNotTrack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before fetchFeedItem below, which uses the injected service.
        WeldaTraApplication.getInstance().component().inject(this);
        // The user can't dismiss the dialog while the fetch runs; only close ends it.
        setCancelable(false);
        Bundle args = getArguments();
        mRoute = RouteHelper.getRouteModelFromRoute(args.getString("deep_link_uri"));
        // A null, empty or whitespace-only argument falls back to the route's id. For example, " "
        // gives mRoute.getId().
        mFeedItemId = StringUtils.defaultIfBlank(args.getString("feed_item_id"), mRoute.getId());
        mLocation = args.getString("location");
        mDoNotTrack = args.getBoolean("do_not_track_deeplink");
        // The request starts here, before the dialog is shown. Its result comes back later through
        // showFeedItem or the error listener.
        fetchFeedItem();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.awaiting_awesomeness));
        return dialog;
    }

    /**
     * A content link names the content id, a post link the feed item id.
     */
    public final void fetchFeedItem() {
        String sessionId = StateManager.getSessionId(getActivity());
        // The link's own program wins. A blank one falls back to the program currently selected.
        String programId = StringUtils.defaultIfBlank(mRoute.getProgram(), StateManager.getCurrentProgramId(getActivity()));
        Response.Listener<FeedResponse> listener = this::showFeedItem;
        ApiErrorListener errorListener = new ApiErrorListener() {
            @Override
            public void handleServerError(ApiErrorResponse error) {
                // Runs the base server-error handling first, then closes with no item. The
                // no-network and timeout cases below skip the base handling and just close.
                super.handleServerError(error);
                close(null);
            }

            @Override
            public void handleNoNetwork(ApiErrorResponse error) {
                close(null);
            }

            @Override
            public void handleTimeOut(ApiErrorResponse error) {
                close(null);
            }
        };
        if (mRoute.getType() == Route.RouteType.CONTENTS) {
            mFeedActivityService.fetchFeedItemUsingContentId(mFeedItemId, sessionId, programId, listener, errorListener);
        } else {
            mFeedActivityService.fetchFeedItem(mFeedItemId, sessionId, programId, listener, errorListener);
        }
    }

    public final void showFeedItem(FeedResponse response) {
        // Only the first item counts. A null response, a null list or an empty list all give null,
        // which close treats as not found.
        Feed feed = response != null && response.getFeedItems() != null && !response.getFeedItems().isEmpty()
                ? response.getFeedItems().get(0) : null;
        // Analytics fire only when an item was found and tracking was not turned off in the
        // arguments.
        if (feed != null && !mDoNotTrack) {
            DeeplinkAnalytics.trackRead(mRoute, feed.getFeedItemId());
        }
        close(feed);
    }

    /**
     * Opens the item, or tells that it could not be had; either way the deep link screen closes,
     * onto the main screen when nothing else is open.
     */
    public final void close(Feed feed) {
        FragmentActivity activity = getActivity();
        // The response can arrive after the host has gone or begun finishing. Then nothing
        // happens, and the dialog is not dismissed either.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (feed != null) {
            Intent intent = DeepLinkingSingleFeedItemActivity.createIntent(activity, feed);
            // The route's origin wins. A blank origin falls back to the location passed to
            // createInstance.
            intent.putExtra("deep_link_origin", StringUtils.defaultIfBlank(mRoute.getOrigin(), mLocation));
            activity.startActivity(intent);
        } else {
            ToastUtil.show(R.string.api_404_error);
            // When the running activity count is three or more, no main screen is started; the
            // toast shows and this screen just finishes.
            if (Util.getRunningActivityCount() <= 2) {
                activity.startActivity(MainActivity.makeIntent(activity));
            }
        }
        // The state-loss variant avoids the exception that a normal dismiss throws after the
        // host's state is saved.
        dismissAllowingStateLoss();
        activity.finish();
    }
}
