/*
 * Shows the "like" reactions for mContentId as a paged list. The first page is requested when the
 * view is created and again on reload, and it replaces the adapter's items. Later pages are
 * requested using the last row's reaction id as the cursor and are appended. After every
 * successful first-page load, the fragment posts a ContentListUpdateEvent carrying the reaction
 * total.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.contentlists.LikeListAdapter;
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;
import com.weldatra.advodroid.events.ContentListUpdateEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * LikesListFragment is responsible for displaying list of likes for a articleCard.
 */
public class LikesListFragment extends BaseContentListFragment {
    /**
     * Created with mFeedId and mContentId. The first page is swapped in, and later pages are
     * added.
     */
    public LikeListAdapter mLikeListAdapter;
    /**
     * Holds only the latest request, which is finished in onDetach.
     */
    public ApiRequest likeRequest;
    @Inject
    public ContentService mContentService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Removes mDividerDecorator so like rows are drawn without it.
        mViewBinder.contentList.removeItemDecoration(mDividerDecorator);
        mLikeListAdapter = new LikeListAdapter(mFeedId, mContentId);
        mViewBinder.contentList.setAdapter(mLikeListAdapter);
        // The first page is requested here on each view creation.
        initialize();
        return view;
    }

    @Override
    public void onDetach() {
        ApiRequest.finishApiRequest(likeRequest);
        super.onDetach();
    }

    public final void initializeLikeListAdapter() {
        int maxLimit = getResources().getInteger(R.integer.feed_per_page_size);
        // The "like" argument selects the reaction type, and the null cursor selects the first
        // page.
        likeRequest = mContentService.getReactionForContent(StateManager.getSessionId(this.getActivity()),
                mContentId, StateManager.getCurrentProgramId(this.getActivity()),
                "like", null, String.valueOf(maxLimit),
                response -> {
                    // The swipe indicator is stopped before the result is handled, for both empty
                    // and non-empty results.
                    mViewBinder.swipeContainer.setRefreshing(false);
                    setupLikesListViewData(response);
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
                        mViewBinder.contentListMultistate.setViewState(1);
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse error) {
                        SnackBarUtils.showTimeoutSnackBar(getActivity(), () -> initializeLikeListAdapter());
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(1);
                    }
                });
    }

    /**
     * Scrolling needs no handling in this list.
     */
    @Override
    public void handleIsScrolling() {

    }

    @Override
    public void handleLoadMoreItems() {
        int maxLimit = getResources().getInteger(R.integer.feed_per_page_size);
        final int totalItemCount = mLikeListAdapter.getItemCount();

        // Same threshold as the bookmark list. With a page size of 20, 20 rows trigger a request
        // after the reaction id of row 19, while 12 rows trigger none.
        if (totalItemCount >= maxLimit) {
            // Cleared in the response path and in every error path.
            mIsLoading = true;

            final ReactionLikeCardDataModel dataModel = (ReactionLikeCardDataModel) this.mLikeListAdapter.getItem(totalItemCount - 1);

            // The last row's reaction id, held in lastProfileId, is the cursor for the next page.
            String lastProfileId = dataModel.getReactionId();
            mLikeListAdapter.addLoadingFooter();

            likeRequest = mContentService.getReactionForContent(StateManager.getSessionId(getActivity()),
                    mContentId, StateManager.getCurrentProgramId(getActivity()), "like",
                    lastProfileId, String.valueOf(maxLimit),
                    new Response.Listener<ReactionsResponse>() {
                        @Override
                        public void onResponse(ReactionsResponse contentResponse) {
                            mViewBinder.swipeContainer.setRefreshing(false);
                            mIsLoading = false;
                            mLikeListAdapter.removeLoadingFooter();
                            // New reactions are appended after the existing rows.
                            mLikeListAdapter.addLikeItems(contentResponse.getReactions());
                            mViewBinder.contentListMultistate.setViewState(0);
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleNoNetwork(ApiErrorResponse error) {
                            mIsLoading = false;
                            mLikeListAdapter.removeLoadingFooter();
                            EventBus.getDefault().post(new NoNetworkEvent());
                        }

                        @Override
                        public void handleServerError(ApiErrorResponse error) {
                            super.handleServerError(error);
                            mIsLoading = false;
                            mLikeListAdapter.removeLoadingFooter();
                        }

                        @Override
                        public void handleTimeOut(ApiErrorResponse error) {
                            SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    // The retry rereads the last row, so it uses whatever row is
                                    // last at that time as the cursor.
                                    handleLoadMoreItems();
                                }
                            });
                            mIsLoading = false;
                            mLikeListAdapter.removeLoadingFooter();
                        }
                    });
        }
    }

    @Override
    public void handleReload() {
        initializeLikeListAdapter();
    }

    public final void initialize() {
        initializeLikeListAdapter();
    }

    public final void setupLikesListViewData(ReactionsResponse responseData) {
        // When there are no reactions, the likes empty state is shown instead of the list.
        if (responseData.getReactions().size() > 0) {
            mLikeListAdapter.swapLikeItems(responseData.getReactions());
            mViewBinder.contentListMultistate.setViewState(0);
        } else {
            displayEmptyStateView(R.drawable.empty_state_likes, getString(R.string.no_likes), getString(R.string.no_bookmarks_secondary));
        }

        // The posted text is the reaction total in decimal, or an empty string when the reaction
        // info is null. It is posted for empty and non-empty results alike.
        EventBus.getDefault().post(new ContentListUpdateEvent(responseData.getReactionInfo() != null ? "" + responseData.getReactionInfo().getTotal() : "", -1, -1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because initialize there uses mContentService.
        WeldaTraApplication.get(getActivity()).component().inject(this);
    }
}
