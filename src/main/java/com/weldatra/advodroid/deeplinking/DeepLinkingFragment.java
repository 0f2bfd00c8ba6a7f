/*
 * Shows a single feed item in the inherited feed layout, taken either from a JSON feed item in the
 * arguments or fetched by feed id and program id. onCreateView reads the arguments, adjusts the
 * inherited views and picks a source. Both sources end in handleFeedItemDisplay, which switches to
 * the content state, loads the items into the adapter and records a view metric for the first
 * item. View state 1 is the error layout registered here, and state 0 is the content.
 */
package com.weldatra.advodroid.deeplinking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class DeepLinkingFragment extends FeedFragment {
    public FeedResponse mFeedResponse;
    public String feedId;
    public String programId;
    public String feedItem;

    @Inject
    public FeedActivityService mFeedActivityService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The service field is filled here, before fetchFeedItemData can run below, so this call
        // must stay ahead of the fetch.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        if(getArguments() != null){
            feedId = this.getArguments().getString("feed_id");
            programId = this.getArguments().getString("program_id");
            feedItem = this.getArguments().getString("feed_item");
        }
        mViewBinder.swipeContainer.setEnabled(false);
        // error state
        mViewBinder.multiState.setViewForState(R.layout.multi_state_error_view, 1);
        mViewBinder.feed.removeItemDecoration(mDividerDecorator);
        mViewBinder.feedEmptyView.setVisibility(View.INVISIBLE);

        // The JSON is parsed before the blank check. An inline item that parses wins over the id
        // pair. Otherwise the fetch runs only when both feedId and programId are non-blank, and if
        // they are not, the view state is left unchanged.
        Feed feedObj = JsonUtil.parseJSON(feedItem, Feed.class);
        if(StringUtils.isNotBlank(feedItem) && feedObj != null){
            mFeedResponse = new FeedResponse();
            mFeedResponse.setFeedItems(new ArrayList<>(Arrays.asList(feedObj)));
            // feedId is replaced with the parsed item's own id, so the view metric below reports
            // the item that is actually shown.
            feedId = feedObj.getFeedItemId();
            handleFeedItemDisplay(mFeedResponse);
        } else if ( StringUtils.isNotBlank(feedId) && StringUtils.isNotBlank(programId)) {
            fetchFeedItemData();
        }

        return mViewBinder.getRoot();
    }

    public void fetchFeedItemData() {
        // With a null or empty feedId, no request is sent and the error layout is shown instead.
        if (!StringUtils.isEmpty(feedId)) {
            mFeedActivityService.fetchFeedItem(
                    feedId,
                    StateManager.getSessionId(getActivity()),
                    programId ,
                    response -> {
                        // The reply may arrive after the activity is gone or finishing, and then
                        // it is dropped without touching the views; a null response is dropped as
                        // well.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (response != null) {
                                handleFeedItemDisplay(response);
                            }
                        }
                    } ,
                    new ApiErrorListener() {
                        @Override
                        public void handleNoNetwork(ApiErrorResponse errorResponse) {
                            // With no network the offline dialog is shown, while a server error
                            // switches to the error layout; other error kinds get only the
                            // ApiErrorListener defaults.
                            super.handleNoNetwork(errorResponse);
                            UIUtil.showOfflineDialog(getActivity(), true);
                        }

                        @Override
                        public  void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);
                            mViewBinder.multiState.setViewState(1);
                        }
                    });
        } else {
            mViewBinder.multiState.setViewState(1);
        }
    }

    public final void handleFeedItemDisplay(FeedResponse response) {
        // content state
        mViewBinder.multiState.setViewState(0);
        mFeedResponse = response;
        setupFeedAdapter();

        // Tracking needs a non-empty item list and a known feedId; only the first item is
        // reported, with the origin "deep_link" and the event name "ADV:ContentCard:view".
        if (response.getFeedItems() != null && response.getFeedItems().size() > 0 && (feedId != null)) {
            Feed card = response.getFeedItems().get(0);
            CommonTrackingUtil.trackCardViewMetrics(
                    card.getAttributes().getIsViewed(), "deep_link", card.getId(), feedId,
                    "0", this.getChannelId(), null,
                    "ADV:ContentCard:view", card.isFeatured()
            );
        }
    }

    @Override
    public String getCardLocation() {
        // When arguments exist, the origin value is returned even if that key is absent, which
        // gives null; "deep_link" is used only when there are no arguments at all.
        if (this.getArguments() != null) {
            return (this.getArguments().getString("deep_link_origin"));
        } else {
            return ("deep_link");
        }
    }

    public void setupFeedAdapter() {
        // Until a response is held this does nothing, so an early call leaves the adapter
        // untouched.
        if (mFeedResponse != null) {
            List<Feed> feeItems = mFeedResponse.getFeedItems();
            mFeedAdapter.swapFeedItems(feeItems);
            onLoadFinished();
        }
    }
}
