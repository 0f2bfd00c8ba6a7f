/*
 * Shows a paged list of the user's submission summary cards for one short-list type, which is read
 * from the arguments or the saved state. onCreate injects the content service and cache manager
 * before onCreateView builds the click handlers, visibility tracker and adapter. Every onResume
 * calls initialize, which fetches the first page and replaces the adapter contents, or shows the
 * empty state. When the base list asks for more, handleLoadMoreItems fetches the page after the
 * last card and appends it. The latest request is kept in summaryRequest and handed to
 * ApiRequest.finishApiRequest on detach; on a timeout, a snackbar can rerun the same load.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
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

public class SubmitSummaryListFragment extends BaseContentListFragment implements VisibilityTracker.OnImpressionListener {
    public SCActionClickHandler mActionClickHandler;
    /**
     * Sent lowercased as the list type in every request, so it must be restored from the bundle
     * before the first load; a null value would throw at toString().
     */
    public ApplicationConstants.ShortListType shortListType;
    @Inject
    public ContentService mContentService;
    public BaseArticleCardClickHandler mCardClickHandler;
    @Inject
    public CacheManager mCacheManager;
    public ActivityFeedAdapter mFeedAdapter;
    public BaseArticleCardUpdates mCardUpdates;
    public VisibilityTracker mVisibilityTracker;
    /**
     * Holds only the most recent request: each first-page or next-page load overwrites it, and
     * onDetach finishes only that one.
     */
    public ApiRequest summaryRequest;

    @Override
    public void handleLoadMoreItems() {
        // The same per-page size is sent as the page limit and used as the threshold for asking
        // for another page.
        int pageSize = getResources().getInteger(R.integer.feed_per_page_size);
        // Pages only when the adapter holds at least a full page; with a size of 20 and 12 items,
        // the first page came back short, so nothing more is requested.
        if (mFeedAdapter.getItemCount() >= pageSize) {
            // The flag is set before the request, and the success handler and each error handler
            // shown here clear it again.
            mIsLoading = true;
            // The last card's id is the paging cursor, so the next page starts right after what is
            // already shown.
            BaseCardModel lastItem = (BaseCardModel) mFeedAdapter.getItem(mFeedAdapter.getItemCount() - 1);
            String afterCardId = lastItem.getCardId();
            // A loading footer is shown while the request runs, and each of the four handlers
            // removes it.
            mFeedAdapter.addLoadingFooter();
            summaryRequest = mContentService.getUserSubmissionSummaryList(
                    StateManager.getSessionId(getActivity()),
                    StateManager.getCurrentProgramId(SubmitSummaryListFragment.this.getActivity()),
                    shortListType.toString().toLowerCase(),
                    afterCardId,
                    String.valueOf(pageSize),
                    new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse response) {
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                            // Appends rather than swaps, so cards from earlier pages stay in
                            // place.
                            mFeedAdapter.addFeedItems(response.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(0);
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void handleNoNetwork(ApiErrorResponse e) {
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                            // No view state is changed here; the missing network is reported as a
                            // NoNetworkEvent on the default EventBus.
                            EventBus.getDefault().post(new NoNetworkEvent());
                        }

                        @Override public void handleServerError(ApiErrorResponse e) {
                            // The inherited server-error handling runs first, then the loading
                            // state is reset while the already loaded cards stay visible.
                            super.handleServerError(e);
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                        }

                        @Override
                        public void handleTimeOut(ApiErrorResponse e) {
                            // The retry calls handleLoadMoreItems again, so it recomputes the
                            // cursor from whatever card is last at that moment.
                            SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    handleLoadMoreItems();
                                }
                            });
                            // The flag and footer are reset right after the snackbar is shown, so
                            // a retry starts from an idle list.
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                        }
                    });
        }
    }


    @Override
    public void handleReload() {
        initializeRecentActivityListAdapter();
    }

    @Override
    public void handleIsScrolling() {
        // Once the user scrolls, the cache manager's restore feed id is cleared.
        mCacheManager.setRestoreFeedId(null);
    }

    public final void initialize() {
        // Called on every onResume, so each return to the fragment refetches the first page.
        initializeRecentActivityListAdapter();
    }

    public final void initializeRecentActivityListAdapter() {
        int pageSize = getResources().getInteger(R.integer.feed_per_page_size);
        // The loading flag is reset because a first-page fetch replaces the whole list, whatever
        // page load was pending.
        mIsLoading = false;
        summaryRequest = mContentService.getUserSubmissionSummaryList(
                StateManager.getSessionId(getActivity()),
                StateManager.getCurrentProgramId(SubmitSummaryListFragment.this.getActivity()),
                shortListType.toString().toLowerCase(),
                null,
                String.valueOf(pageSize),
                new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse response) {
                        // A null response or an empty item list both lead to the empty-state view
                        // instead of an empty adapter.
                        if (response != null && response.getFeedItems().size() > 0) {
                            mViewBinder.swipeContainer.setRefreshing(false);
                            // Swapping replaces the old items, so reloading on each resume does
                            // not duplicate cards.
                            mFeedAdapter.swapFeedItems(response.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(0);
                        } else {
                            displayEmptyView();
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse e) {
                        mViewBinder.swipeContainer.setRefreshing(false);
                        EventBus.getDefault().post(new NoNetworkEvent());
                    }

                    @Override public void handleServerError(ApiErrorResponse e) {
                        super.handleServerError(e);
                        mViewBinder.swipeContainer.setRefreshing(false);
                        // Unlike a failed next page, a failed first page switches the multistate
                        // view to state 1, since there is no list to keep.
                        mViewBinder.contentListMultistate.setViewState(1);
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse e) {
                        SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                // The retry reruns the whole first-page load with a null cursor.
                                initializeRecentActivityListAdapter();
                            }
                        });
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(1);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs in onCreate, so mContentService and mCacheManager are set before onResume
        // starts the first request.
        WeldaTraApplication.get(getActivity()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Restore data from bundle
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        // Saved state wins over the arguments; one of them must exist and hold "shorts_list_type",
        // since restoreDataFromBundle reads from it without a null check.
        restoreDataFromBundle(bundle);

        // Both click handlers share the home channel id, the "recent_activity" source label,
        // mProfileId and the composite disposable.
        mActionClickHandler = new SCActionClickHandler(StateManager.getHomeChannelId(getActivity()),
                "recent_activity", mProfileId,false, mCompositeDisposable);
        mCardClickHandler = new BaseArticleCardClickHandler(getActivity(), StateManager.getHomeChannelId(getActivity()),
                "recent_activity", mProfileId, mCompositeDisposable);
        mVisibilityTracker = new VisibilityTracker(getActivity());

        // The fragment itself is passed in as the impression listener, so card views reach the
        // visibility tracker through addView.
        mFeedAdapter = new ActivityFeedAdapter(this, "recent_activity",
                StateManager.getHomeChannelId(getActivity()), mCardClickHandler, mViewBinder.contentList, mActionClickHandler);
        // onCreateView can run again on the same fragment after its view is destroyed, so the
        // previous updates registration is removed before a new one is bound to the new adapter.
        if (mCardUpdates != null) {
            mCardUpdates.unRegisterUpdates();
        }
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);
        mViewBinder.contentList.setAdapter(mFeedAdapter);
        return rootView;
    }

    public void displayEmptyView() {
        // The strings come from the application instance rather than from the fragment's context.
        displayEmptyStateView(R.drawable.empty_state_recent_activity,
                WeldaTraApplication.getInstance().getString(R.string.no_recent_activity),
                WeldaTraApplication.getInstance().getString(R.string.no_recent_activity_secondary));
    }

    @Override
    public void onDestroy() {
        // mCardUpdates is only created in onCreateView, so this assumes a view was built at least
        // once.
        mCardUpdates.unRegisterUpdates();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Tracking is stopped in both onDestroyView and onDetach; the null check covers a fragment
        // whose view was never created.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }
        // Only the request last stored in summaryRequest is passed on; earlier requests it
        // overwrote are not tracked here.
        ApiRequest.finishApiRequest(summaryRequest);
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initialize();
    }

    @Override
    public void addView(View view, int id, String trackingId, FeedTrackEvent event, Feed feed) {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(view, id, trackingId, event, feed);
        }
    }

    @Override
    public void restoreDataFromBundle(Bundle savedInstanceState) {
        // Reads the same key that onSaveInstanceState writes, so a recreated fragment keeps its
        // list type.
        shortListType = (ApplicationConstants.ShortListType) savedInstanceState.getSerializable("shorts_list_type");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("shorts_list_type", shortListType);
        super.onSaveInstanceState(outState);
    }
}
