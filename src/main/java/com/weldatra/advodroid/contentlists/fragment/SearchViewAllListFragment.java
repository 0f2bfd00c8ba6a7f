/*
 * Lists search results for one endpoint URL as a paged card list. Every resume requests page 1 of
 * mEndPoint through searchContentPaged and swaps it in. Loading more requests the page after the
 * one recorded in mCurrentPageMeta and appends it. The endpoint is read from the "api_url" bundle
 * key in restoreDataFromBundle and saved back in onSaveInstanceState. Each successful page with
 * items updates mCurrentPageMeta, which the next paging call reads.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchViewAllListFragment extends BaseContentListFragment implements VisibilityTracker.OnImpressionListener {
    public ApiRequest recentRequest;
    /**
     * The search URL, passed unchanged to searchContentPaged and stored under "api_url".
     */
    public String mEndPoint;

    @Inject
    public ContentService mContentService;

    @Inject
    public CacheManager mCacheManager;

    public SCActionClickHandler mActionClickHandler;
    public BaseArticleCardClickHandler mCardClickHandler;
    public BaseArticleCardUpdates mCardUpdates;
    public VisibilityTracker mVisibilityTracker;
    /**
     * The meta of the last page received with items. Both success callbacks set it, and
     * handleLoadMoreItems reads its page number.
     */
    public Meta mCurrentPageMeta;

    public ActivityFeedAdapter mFeedAdapter;

    @Override
    public void addView(View view, int position, String profileId, FeedTrackEvent feedTrackEvent, Feed feed) {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(view, position, profileId, feedTrackEvent, feed);
        }
    }

    /**
     * Reads the endpoint after the base restore. If the key is missing, Bundle.getString returns
     * null and mEndPoint becomes null.
     */
    @Override
    public void restoreDataFromBundle(Bundle bundle) {
        super.restoreDataFromBundle(bundle);
        mEndPoint = bundle.getString("api_url");
    }

    public void displayEmptyView() {
        displayEmptyStateView(R.drawable.empty_state_recent_activity,
                WeldaTraApplication.getInstance().getString(R.string.no_recent_activity),
                WeldaTraApplication.getInstance().getString(R.string.no_recent_activity_secondary));
    }

    @Override
    public void handleReload() {
        initializeRecentActivityListAdapter();
    }

    @Override
    public void handleIsScrolling() {
        // Scrolling clears the restore feed id in the cache manager by passing null.
        mCacheManager.setRestoreFeedId(null);
    }

    /**
     * Appends the next search page. mobileFeedPageSize is used only for the item-count check; the
     * request sends just the endpoint, the page number and the width.
     */
    @Override
    public void handleLoadMoreItems() {
        int mobileFeedPageSize = getResources().getInteger(R.integer.feed_per_page_size);
        int width = WeldaTraApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.default_phone_width);

        //Do not attempt to load more if the list has less than # mobileFeedPageSize items
        if (mFeedAdapter.getItemCount() >= mobileFeedPageSize) {
            mIsLoading = true;
            final Response.Listener<FeedResponse> onSuccess = new Response.Listener<FeedResponse>() {
                @Override
                public void onResponse(FeedResponse response) {
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                    // A null, invalid or empty page ends the load quietly. The footer is gone and
                    // mCurrentPageMeta is unchanged, so the next attempt asks for the same page
                    // again.
                    if (response == null || !response.isValidFeedResponse() || response.getFeedItems().size() <= 0) {
                        return;
                    }

                    // The meta is recorded only after those checks, so the page counter advances
                    // only for pages that actually add items.
                    mCurrentPageMeta = response.getMeta();
                    mFeedAdapter.addFeedItems(response.getFeedItems());

                }
            };
            final ApiErrorListener onError = new ApiErrorListener() {
                @Override
                public void handleNoNetwork(ApiErrorResponse response) {
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                    EventBus.getDefault().post(new NoNetworkEvent());
                }

                @Override
                public void handleServerError(ApiErrorResponse response) {
                    super.handleServerError(response);
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                }

                @Override
                public void handleTimeOut(ApiErrorResponse response) {
                    // The retry action re-runs handleLoadMoreItems, which recomputes the page from
                    // mCurrentPageMeta at that time.
                    SnackBarUtils.showTimeoutSnackBar(getActivity(), () -> handleLoadMoreItems());
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                }
            };

            // The footer is added before the request so that every callback has one to remove.
            mFeedAdapter.addLoadingFooter();
            // For example, after page 1 this asks for "2". The value comes from mCurrentPageMeta,
            // which is first set by a successful first load.
            int nextPage = mCurrentPageMeta.getPage().getNumber() + 1;
            String page = "" + nextPage;
            recentRequest = mContentService.searchContentPaged(
                    mEndPoint, page, Integer.toString(width),
                    onSuccess,
                    onError);
        }
    }

    public final void initialize() {
        initializeRecentActivityListAdapter();
    }

    /**
     * Always requests page "1" and replaces all adapter items with the result.
     */
    public final void initializeRecentActivityListAdapter() {
        int width = WeldaTraApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.default_phone_width);
        final Response.Listener<FeedResponse> onSuccess = new Response.Listener<FeedResponse>() {
            @Override
            public void onResponse(FeedResponse response) {
                // Only the null and empty checks apply here; isValidFeedResponse is checked only
                // for later pages.
                if (response == null || response.getFeedItems().size() <= 0) {
                    displayEmptyView();
                } else {
                    // Recording the meta here restarts paging from page 1 after every first load.
                    mCurrentPageMeta = response.getMeta();
                    mViewBinder.swipeContainer.setRefreshing(false);
                    mFeedAdapter.swapFeedItems(response.getFeedItems());
                    mViewBinder.contentListMultistate.setViewState(0);
                }
            }
        };
        final ApiErrorListener onError = new ApiErrorListener() {
            @Override
            public void handleServerError(ApiErrorResponse response) {
                super.handleServerError(response);
                mViewBinder.swipeContainer.setRefreshing(false);
                // State 1 is shown for server errors and timeouts on the first page.
                mViewBinder.contentListMultistate.setViewState(
                        1);
            }

            @Override
            public void handleNoNetwork(ApiErrorResponse response) {
                mViewBinder.swipeContainer.setRefreshing(false);
                EventBus.getDefault().post(new NoNetworkEvent());
            }

            @Override
            public void handleTimeOut(ApiErrorResponse response) {
                // Retrying repeats the whole first-page request.
                SnackBarUtils.showTimeoutSnackBar(getActivity(),
                        () -> initializeRecentActivityListAdapter());
                mViewBinder.swipeContainer.setRefreshing(false);
                mViewBinder.contentListMultistate.setViewState(
                        1);
            }
        };

        // Uses the endpoint as it stands, so mEndPoint must already be restored from the arguments
        // or the saved state.
        recentRequest = mContentService.searchContentPaged(
                mEndPoint, "1", Integer.toString(width),
                onSuccess,
                onError);
    }

    /**
     * Injection runs here, before onCreateView and onResume use mContentService.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        WeldaTraApplication.get(getActivity())
                .component()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        mActionClickHandler =
                new SCActionClickHandler(
                        StateManager.getHomeChannelId(getActivity()),
                        "search_view_all",
                        mProfileId,
                        false,
                        mCompositeDisposable);

        mCardClickHandler =
                new BaseArticleCardClickHandler(
                        getActivity(),
                        StateManager.getHomeChannelId(getActivity()),
                        "search_view_all",
                        mProfileId,
                        mCompositeDisposable);

        mVisibilityTracker = new VisibilityTracker(getActivity());

        mFeedAdapter =
                new ActivityFeedAdapter(
                        this,
                        "recent_activity",
                        StateManager.getHomeChannelId(getActivity()),
                        mCardClickHandler,
                        mViewBinder.contentList,
                        mActionClickHandler);

        // Unregisters the updates bound to a previous adapter before binding a new one, because
        // the view can be recreated while the fragment lives.
        if (mCardUpdates != null) mCardUpdates.unRegisterUpdates();
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);

        mViewBinder.contentList.setAdapter(mFeedAdapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // mCardUpdates is assigned only in onCreateView, so this relies on the view having been
        // created.
        mCardUpdates.unRegisterUpdates();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Every resume reloads page 1, which resets both the items and mCurrentPageMeta.
        super.onResume();

        initialize();
    }

    @Override
    public void onDetach() {
        // Stops impression tracking and passes the outstanding request to finishApiRequest.
        if (mVisibilityTracker != null) mVisibilityTracker.stopTracking();
        ApiRequest.finishApiRequest(recentRequest);
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        if (mVisibilityTracker != null) mVisibilityTracker.stopTracking();
        super.onDestroyView();
    }

    /**
     * Saves the endpoint so restoreDataFromBundle can read it back when the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("api_url", mEndPoint);
        super.onSaveInstanceState(outState);
    }
}
