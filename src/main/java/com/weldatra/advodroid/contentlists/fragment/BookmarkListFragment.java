/*
 * Shows the user's bookmarked feed cards as a paged list, with each page fetched from the content
 * service. Every resume, reload and qualifying reconnect requests the first page with a null
 * cursor and replaces the adapter's items. handleLoadMoreItems requests the page after the last
 * card's id and appends it, with mIsLoading set while that request runs. The filter type chooses
 * which card-update handler is attached and which empty-state text is shown. The fragment
 * registers on the default EventBus in onCreateView and unregisters in onDestroy, and it hands the
 * latest request to ApiRequest.finishApiRequest on detach.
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
import com.weldatra.advodroid.contentlists.eventhandling.BookmarkAllArticleCardUpdates;
import com.weldatra.advodroid.contentlists.eventhandling.BookmarkUnreadArticleCardUpdates;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * BookmarkListFragment is responsible for displaying list of bookmarked content.
 */
public class BookmarkListFragment extends BaseContentListFragment implements VisibilityTracker.OnImpressionListener {

    /**
     * Backs contentList. A first-page load replaces its items and a later page is appended, and
     * its item count decides both paging and the reconnect refetch.
     */
    public ActivityFeedAdapter mFeedAdapter;
    public SCActionClickHandler mActionClickHandler;
    public BaseArticleCardClickHandler mCardClickHandler;
    /**
     * Holds only the most recent request, because each load-more or first-page load overwrites it.
     * onDetach therefore finishes just that one.
     */
    public ApiRequest<FeedResponse> bookmarkRequest;
    public VisibilityTracker mVisibilityTracker;
    /**
     * Chosen in onCreateView from mFilterType. It is unregistered before being replaced and again
     * in onDestroy.
     */
    public BaseArticleCardUpdates mCardUpdates;
    /**
     * Assigned by BookmarkListFragment_MembersInjector, so these fields must stay visible to that
     * class. They are filled in onCreate, before any request is made.
     */
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public ContentService mContentService;

    @Override
    public void handleIsScrolling() {
        // Clears any stored restore feed id as soon as the user scrolls.
        mCacheManager.setRestoreFeedId(null);
    }

    @Override
    public void handleLoadMoreItems() {
        int maxLimit = getResources().getInteger(R.integer.feed_per_page_size);
        final int totalItemCount = mFeedAdapter.getItemCount();

        // Asks for more only when at least one full page is loaded. A shorter first page means
        // there is nothing further. With a page size of 20, a list of 15 makes no request, while a
        // list of 20 requests the page after item 19's card id.
        if (totalItemCount >= maxLimit) {
            // Set before the request and cleared in every callback path: response, no network,
            // server error and timeout.
            mIsLoading = true;
            // The last item must be a BaseCardModel, because its card id is the cursor for the
            // next page.
            final BaseCardModel datamodel = (BaseCardModel) this.mFeedAdapter.getItem(totalItemCount - 1);

            String lastFeedId = datamodel.getCardId();
            // Shown while the request runs and removed in each callback.
            mFeedAdapter.addLoadingFooter();

            int phoneWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
            // The session, profile and program ids are read from StateManager at call time. The
            // page size and phone width are sent as strings.
            bookmarkRequest = mContentService.getBookmarks(StateManager.getSessionId(getActivity()),
                    StateManager.getProfileId(getActivity()),
                    StateManager.getCurrentProgramId(getActivity()),
                    lastFeedId, String.valueOf(maxLimit), Integer.toString(phoneWidth),
                    mFilterType, new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse feedResponse) {
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                            mFeedAdapter.addFeedItems(feedResponse.getFeedItems());
                            // State 0 is the content state used after each successful load, while
                            // the error paths use state 1.
                            mViewBinder.contentListMultistate.setViewState(0);
                        }
                    }, new ApiErrorListener() {
                @Override
                public void handleNoNetwork(ApiErrorResponse error) {
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                    // Leaves the loaded items in place and posts NoNetworkEvent for other
                    // subscribers to react to.
                    EventBus.getDefault().post(new NoNetworkEvent());
                }

                @Override
                public void handleServerError(ApiErrorResponse error) {
                    super.handleServerError(error);
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                }

                @Override
                public void handleTimeOut(ApiErrorResponse error) {
                    // The snackbar retry calls handleLoadMoreItems again, so it uses whatever card
                    // is last in the adapter at that moment as the cursor.
                    SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            handleLoadMoreItems();
                        }
                    });
                    mIsLoading = false;
                    mFeedAdapter.removeLoadingFooter();
                }
            });
        }
    }

    @Override
    public void handleReload() {
        // A reload refetches the first page rather than appending.
        initializeBookmarksListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both click handlers are tagged with "bookmarks" and the home channel id, and they share
        // mCompositeDisposable with the fragment.
        mActionClickHandler = new SCActionClickHandler(StateManager.getHomeChannelId(getActivity()), "bookmarks", mProfileId, false, mCompositeDisposable);
        mCardClickHandler = new BaseArticleCardClickHandler(getActivity(), StateManager.getHomeChannelId(getActivity()), "bookmarks", mProfileId, mCompositeDisposable);
        mVisibilityTracker = new VisibilityTracker(getActivity());
        mFeedAdapter = new ActivityFeedAdapter(this, "bookmarks", StateManager.getHomeChannelId(getActivity()), mCardClickHandler, mViewBinder.contentList, mActionClickHandler);

        // onCreateView can run again for the same fragment instance. The previous handler is
        // unregistered first so two handlers don't both update one list.
        if (mCardUpdates != null) mCardUpdates.unRegisterUpdates();
        // The UNREAD filter gets a handler that also receives this fragment. Every other filter
        // gets the all-bookmarks handler.
        if (mFilterType.equals(ApplicationConstants.ContentListFilterType.UNREAD)) {
            mCardUpdates = new BookmarkUnreadArticleCardUpdates(mFeedAdapter, mViewBinder.contentList, this, mPosition);
        } else {
            mCardUpdates = new BookmarkAllArticleCardUpdates(mFeedAdapter, mViewBinder.contentList, mPosition);
        }

        mViewBinder.contentList.setAdapter(mFeedAdapter);
        // The registration is guarded because onCreateView may run more than once while
        // unregistering happens only in onDestroy, and EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here ensures mContentService and mCacheManager are set before onCreateView and
        // onResume use them.
        WeldaTraApplication.get(getActivity()).component().inject(this);
    }

    @Override
    public void addView(View rowView, int position, String campaignId, FeedTrackEvent feedTrackEvent, Feed feed) {
        // The tracker is created in onCreateView, so impressions reported before that are ignored.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(rowView, position, campaignId, feedTrackEvent, feed);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground refetches the first page and replaces the list.
        initialize();
    }

    @Override
    public void onDestroy() {
        mCardUpdates.unRegisterUpdates();
        // Pairs with the guarded register call in onCreateView.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Tracking is stopped both when the view goes away and on detach, and each call checks for
        // a null tracker.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }

        // Only the latest request is finished, because earlier ones were overwritten in
        // bookmarkRequest.
        ApiRequest.finishApiRequest(bookmarkRequest);
        super.onDetach();
    }

    public final void initialize() {
        initializeBookmarksListAdapter();
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent connectivityChangeEvent) {
        // Refetches only on reconnection when the list is empty, so items already shown are not
        // replaced.
        if (connectivityChangeEvent.isReconnected() && mFeedAdapter.getItemCount() == 0) {
            initializeBookmarksListAdapter();
        }
    }

    public final void initializeBookmarksListAdapter() {
        int maxLimit = getResources().getInteger(R.integer.feed_per_page_size);
        int phoneWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        // A null cursor requests the first page of at most maxLimit items.
        bookmarkRequest = mContentService.getBookmarks(StateManager.getSessionId(getActivity()),
                StateManager.getProfileId(getActivity()),
                StateManager.getCurrentProgramId(getActivity()),
                null, String.valueOf(maxLimit), Integer.toString(phoneWidth),
                mFilterType, new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse feedResponse) {
                        // A null response or an empty item list shows the filter's empty state
                        // instead of the list.
                        if (feedResponse == null || feedResponse.getFeedItems().size() <= 0) {
                            displayEmptyView();
                        } else {
                            mViewBinder.swipeContainer.setRefreshing(false);
                            // Swapping replaces the whole list, unlike addFeedItems in the
                            // load-more path.
                            mFeedAdapter.swapFeedItems(feedResponse.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(0);
                        }
                    }
                }, new ApiErrorListener() {
            @Override
            public void handleNoNetwork(ApiErrorResponse error) {
                mViewBinder.swipeContainer.setRefreshing(false);
                EventBus.getDefault().post(new NoNetworkEvent());
            }

            @Override
            public void handleServerError(ApiErrorResponse error) {
                super.handleServerError(error);
                mViewBinder.swipeContainer.setRefreshing(false);
                // State 1 is the error state, used here and on timeout.
                mViewBinder.contentListMultistate.setViewState(1);
            }

            @Override
            public void handleTimeOut(ApiErrorResponse error) {
                SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        // The retry reruns the full first-page load.
                        initializeBookmarksListAdapter();
                    }
                });
                mViewBinder.swipeContainer.setRefreshing(false);
                mViewBinder.contentListMultistate.setViewState(1);
            }
        });
    }

    /**
     * Both branches use the same bookmark drawable; only the primary and secondary strings differ.
     */
    public void displayEmptyView() {
        // Only the ALL filter shows the full-list bookmark message. Every other filter uses the
        // general empty-content text.
        if (!mFilterType.equals(ApplicationConstants.ContentListFilterType.ALL)) {
            displayEmptyStateView(R.drawable.empty_state_bookmark, WeldaTraApplication.getInstance().getString(R.string.empty_contentview_primary),
                    WeldaTraApplication.getInstance().getString(R.string.empty_contentview_secondary));
        } else {
            displayEmptyStateView(R.drawable.empty_state_bookmark, WeldaTraApplication.getInstance().getString(R.string.no_bookmarks_full_list),
                    WeldaTraApplication.getInstance().getString(R.string.no_bookmarks_secondary_full_list));
        }
    }
}
