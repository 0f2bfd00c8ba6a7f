/*
 * Fills BaseFeedsFragment's hooks for one channel's feed: the layout, plus the swipe container,
 * the list and the multi-state view that live inside its included section. initListView gives the
 * list a divider drawable and a FeedLayoutManager, and displayProgress shows state 3 of the
 * multi-state view. Cards on this screen are tagged with the location "channel", and visible cards
 * go to mVisibilityTracker when one exists.
 */
package com.weldatra.advodroid.channeldetails.fragments;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.ChannelsFeedsFragmentViewModel;
import com.weldatra.advodroid.ui.FeedLayoutManager;
import com.weldatra.geb.android.googleplay.R;

/**
 * The feed of one channel on ChannelFeedActivity; the channel comes in the "channel_id" argument.
 */
public class ChannelFeedFragment extends BaseFeedsFragment<ChannelsFeedsFragmentViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.channels_feeds_fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public SwipeRefreshLayout getRefreshView() {
        return mViewBinder.swipeContainer;
    }

    @Override
    public RecyclerView getListView() {
        return mViewBinder.include.feed;
    }

    @Override
    public SCMultiStateView getStateView() {
        return mViewBinder.include.multiState;
    }

    @Override
    public void initListView() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        mViewBinder.include.feed.addItemDecoration(itemDecoration);
        // Layout manager and divider go on the same list that getListView returns.
        mViewBinder.include.feed.setLayoutManager(new FeedLayoutManager(getActivity()));
    }

    @Override
    public void displayProgress() {
        mViewBinder.include.multiState.setViewState(3);
    }

    @Override
    public String getCardLocation() {
        return "channel";
    }

    @Override
    public void addView(View view, int position, String cardType, FeedTrackEvent event, Feed feedItem) {
        // When mVisibilityTracker is null the view is simply not tracked.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(view, position, cardType, event, feedItem);
        }
    }
}
