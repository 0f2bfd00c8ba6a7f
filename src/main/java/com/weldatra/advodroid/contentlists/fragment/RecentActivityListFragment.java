/*
 * Shows a profile's recent activity as a paged card list. Every resume loads the first page
 * through getRecentActivity with a null cursor and swaps it into the adapter. When more items are
 * needed, handleLoadMoreItems requests the next page keyed by the last card's id and appends it.
 * onCreate injects the services before any request runs. onCreateView builds the click handlers,
 * visibility tracker and adapter that both loaders use. mIsLoading and the adapter's loading
 * footer are shared between the paging request and its callbacks, and recentRequest keeps the
 * latest request for onDetach.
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

public class RecentActivityListFragment extends BaseContentListFragment implements VisibilityTracker.OnImpressionListener {
    /**
     * Holds the latest request, whether for the first page or a later one, so onDetach can pass it
     * to ApiRequest.finishApiRequest. Each new request overwrites the previous one.
     */
    public ApiRequest recentRequest;

    @Inject
    public ContentService mContentService;

    @Inject
    public CacheManager mCacheManager;

    public SCActionClickHandler mActionClickHandler;
    public BaseArticleCardClickHandler mCardClickHandler;
    public BaseArticleCardUpdates mCardUpdates;
    /**
     * Created in onCreateView and null before that, which is why addView, onDetach and
     * onDestroyView check it before use.
     */
    public VisibilityTracker mVisibilityTracker;

    /**
     * Created in onCreateView. handleLoadMoreItems and every success callback use it without a
     * null check, so they depend on the view having been created.
     */
    public ActivityFeedAdapter mFeedAdapter;

    /**
     * Forwards each card view the adapter reports to the impression tracker. Views reported before
     * onCreateView creates the tracker are dropped.
     */
    @Override
    public void addView(View view, int position, String profileId, FeedTrackEvent feedTrackEvent, Feed feed) {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(view, position, profileId, feedTrackEvent, feed);
        }
    }

    /**
     * Shown when the first page comes back null or with zero items. Both strings are resolved
     * through the application instance, not the fragment's context.
     */
    public void displayEmptyView() {
        displayEmptyStateView(R.drawable.empty_state_recent_activity,
                WeldaTraApplication.getInstance().getString(R.string.no_recent_activity),
                WeldaTraApplication.getInstance().getString(R.string.no_recent_activity_secondary));
    }

    /**
     * A reload fetches the first page again, which replaces every loaded item.
     */
    @Override
    public void handleReload() {
        initializeRecentActivityListAdapter();
    }

    @Override
    public void handleIsScrolling() {
        mCacheManager.setRestoreFeedId(null);
    }

    /**
     * Appends the next page. The cursor is the last card's id, the page size comes from
     * feed_per_page_size, and the width is the default phone width in pixels; both numbers are
     * sent as strings.
     */
    @Override
    public void handleLoadMoreItems() {
        int mobileFeedPageSize = getResources().getInteger(R.integer.feed_per_page_size);
        int width = WeldaTraApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.default_phone_width);

        //Do not attempt to load more if the list has less than # mobileFeedPageSize items
        if (mFeedAdapter.getItemCount() >= mobileFeedPageSize) {
            // Marks a load in progress. Each success or error callback below sets it back to false
            // and removes the footer.
            mIsLoading = true;
            // With 20 items loaded, this reads the item at index 19. The cast throws if that item
            // is not a BaseCardModel.
            String lastItemId = ((BaseCardModel) mFeedAdapter.getItem(mFeedAdapter.getItemCount() - 1)).getCardId();
            final Response.Listener<FeedResponse> onSuccess = new Response.Listener<FeedResponse>() {
                @Override
                public void onResponse(FeedResponse response) {
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                    // Adds to the existing items instead of replacing them, so earlier pages stay.
                    // State 0 is the same state a successful first load shows.
                    mFeedAdapter.addFeedItems(response.getFeedItems());
                    mViewBinder.contentListMultistate.setViewState(0);
                }
            };
            final ApiErrorListener onError = new ApiErrorListener() {
                @Override
                public void handleNoNetwork(ApiErrorResponse response) {
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                    // Broadcasts no-network on the default EventBus and leaves this list's view
                    // state unchanged.
                    EventBus.getDefault().post(new NoNetworkEvent());
                }

                @Override
                public void handleServerError(ApiErrorResponse response) {
                    // After the base handling, the items already shown stay visible, because no
                    // error state is set for a failed later page.
                    super.handleServerError(response);
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                }

                @Override
                public void handleTimeOut(ApiErrorResponse response) {
                    // The snackbar's retry action calls handleLoadMoreItems again, which re-reads
                    // the item count and the last card id at that moment.
                    SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            handleLoadMoreItems();
                        }
                    });
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                }
            };

            // The footer is added before the request starts so that every callback has one to
            // remove.
            mFeedAdapter.addLoadingFooter();
            recentRequest = mContentService.getRecentActivity(
                    StateManager.getSessionId(getActivity()),
                    mProfileId, StateManager.getCurrentProgramId(getActivity()),
                    lastItemId, String.valueOf(mobileFeedPageSize), Integer.toString(width),
                    onSuccess,
                    onError);
        }
    }

    public final void initialize() {
        initializeRecentActivityListAdapter();
    }

    /**
     * Loads the first page by passing null as the cursor, then replaces all adapter items with the
     * result.
     */
    public final void initializeRecentActivityListAdapter() {
        int mobileFeedPageSize = getResources().getInteger(R.integer.feed_per_page_size);
        int width = WeldaTraApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.default_phone_width);

        final Response.Listener<FeedResponse> onSuccess;
        final ApiErrorListener onError;

        onSuccess = new Response.Listener<FeedResponse>() {
            @Override
            public void onResponse(FeedResponse response) {
                // A null response or an empty item list shows the empty-state view instead of the
                // list.
                if (response == null || response.getFeedItems().size() <= 0) {
                    displayEmptyView();
                } else {
                    mViewBinder.swipeContainer.setRefreshing(false);
                    // Replaces all items, so pages appended earlier are discarded on each
                    // first-page load.
                    mFeedAdapter.swapFeedItems(response.getFeedItems());
                    mViewBinder.contentListMultistate.setViewState(0);
                }
            }
        };
        onError = new ApiErrorListener() {
            @Override
            public void handleServerError(ApiErrorResponse response) {
                super.handleServerError(response);
                mViewBinder.swipeContainer.setRefreshing(false);
                // Server errors and timeouts switch to state 1, whereas a failed later page keeps
                // the list visible.
                mViewBinder.contentListMultistate.setViewState(1);
            }

            @Override
            public void handleNoNetwork(ApiErrorResponse response) {
                mViewBinder.swipeContainer.setRefreshing(false);
                // Only stops the refresh spinner and broadcasts the event; the view state is left
                // as it was.
                EventBus.getDefault().post(new NoNetworkEvent());
            }

            @Override
            public void handleTimeOut(ApiErrorResponse response) {
                // Retrying repeats the whole first-page load.
                SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        initializeRecentActivityListAdapter();
                    }
                });
                mViewBinder.swipeContainer.setRefreshing(false);
                mViewBinder.contentListMultistate.setViewState(1);
            }
        };

        recentRequest = mContentService.getRecentActivity(
                StateManager.getSessionId(getActivity()),
                mProfileId, StateManager.getCurrentProgramId(getActivity()), null,
                String.valueOf(mobileFeedPageSize), Integer.toString(width),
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
                        "recent_activity",
                        mProfileId,
                        false,
                        mCompositeDisposable);

        mCardClickHandler =
                new BaseArticleCardClickHandler(
                        getActivity(),
                        StateManager.getHomeChannelId(getActivity()),
                        "recent_activity",
                        mProfileId,
                        mCompositeDisposable);

        mVisibilityTracker = new VisibilityTracker(getActivity());

        // The adapter gets this fragment as its impression listener (see addView), the list view,
        // and both click handlers built above.
        mFeedAdapter =
                new ActivityFeedAdapter(
                        this,
                        "recent_activity",
                        StateManager.getHomeChannelId(getActivity()),
                        mCardClickHandler,
                        mViewBinder.contentList,
                        mActionClickHandler);

        // Registered against this adapter; unregistered when the view is recreated or in onDestroy.
        if (mCardUpdates != null) mCardUpdates.unRegisterUpdates();
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);

        mViewBinder.contentList.setAdapter(mFeedAdapter);

        return rootView;
    }

    /**
     * mCardUpdates is assigned only in onCreateView, so this relies on the view having been
     * created at least once.
     */
    @Override
    public void onDestroy() {
        mCardUpdates.unRegisterUpdates();

        super.onDestroy();
    }

    /**
     * Every resume reloads the first page, so any appended pages are dropped when the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        initialize();
    }

    /**
     * Stops impression tracking and passes the outstanding request to finishApiRequest before
     * detaching.
     */
    @Override
    public void onDetach() {
        if (mVisibilityTracker != null) mVisibilityTracker.stopTracking();
        ApiRequest.finishApiRequest(recentRequest);
        super.onDetach();
    }

    /**
     * Tracking is also stopped here because the view can be destroyed while the fragment stays
     * attached. The next onCreateView creates a new tracker.
     */
    @Override
    public void onDestroyView() {
        if (mVisibilityTracker != null) mVisibilityTracker.stopTracking();
        super.onDestroyView();
    }
}
