/*
 * Shows one filtered slice of the activity feed on a pager page, built on BaseFeedsFragment, which
 * supplies the view binding, the loading manager and the visibility tracker used here.
 * createFragment packs the filter, profile id and channel id into the arguments, and the filter's
 * type then serves as the card location. Once the activity is created, the fragment shows a join
 * prompt to guest sessions and subscribes to the default EventBus. It unsubscribes when its view
 * is destroyed. Any UpdateFeedEvent that is not a program sync triggers a fetch from the server.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.FilteredFeedsFragmentViewModel;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.ui.FeedLayoutManager;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.geb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilteredFeedsFragment extends BaseFeedsFragment<FilteredFeedsFragmentViewModel> {

    /**
     * Creates the fragment with the filter, profile id and channel id as arguments.
     */
    public static FilteredFeedsFragment createFragment(FeedFilter feedFilter, String profileId, String currentChannelId) {
        Bundle args = new Bundle();
        // The filter is stored under its class's simple name, and the ids under fixed string keys,
        // so whatever reads the arguments must use these same keys.
        args.putParcelable(FeedFilter.class.getSimpleName(), feedFilter);
        args.putString("profile_id", profileId);
        args.putString("channel_id", currentChannelId);
        FilteredFeedsFragment frag = new FilteredFeedsFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.filtered_feeds_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public SwipeRefreshLayout getRefreshView() {
        return null;
    }

    @Override
    public RecyclerView getListView() {
        return mViewBinder.include.feed;
    }

    @Override
    public void addView(View view, int position, String cardType, FeedTrackEvent event, Feed feedItem) {
        // Copying the field to a local means the null check and the call see the same reference;
        // when there is no tracker, the view is simply not recorded.
        VisibilityTracker visibilityTracker = mVisibilityTracker;
        if (visibilityTracker != null) {
            visibilityTracker.addView(view, position, cardType, event, feedItem);
        }
    }

    @Override
    public SCMultiStateView getStateView() {
        return mViewBinder.include.multiState;
    }

    public String getFilterType() {
        // Returns null while no filter is set, so getCardLocation can also return null.
        return mFeedFilter != null ? mFeedFilter.getType() : null;
    }

    public final void initJoinButton() {
        // Guests see the join panel. Its button reads the current program id at click time, not
        // when the listener is set, and opens the asset loading screen for it. Signed-in users get
        // the panel as GONE, so it takes no space in the layout.
        if (SessionManager.isSessionGuest(requireActivity())) {
            mViewBinder.joinNow.setVisibility(View.VISIBLE);
            mViewBinder.joinNowButton.setOnClickListener(view -> {
                String programId = StateManager.getCurrentProgramId(requireActivity());
                startActivity(AssetsLoadingActivity.createIntent(requireActivity(), programId));
            });
        } else {
            mViewBinder.joinNow.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListView() {
        FeedLayoutManager feedLayoutManager = new FeedLayoutManager(getActivity());
        // Adds a vertical divider between rows, drawn with the feed_divider drawable, before the
        // layout manager is attached.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mViewBinder.include.feed.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        mViewBinder.include.feed.addItemDecoration(itemDecoration);
        mViewBinder.include.feed.setLayoutManager(feedLayoutManager);
    }

    @Override
    public void displayProgress() {
        mViewBinder.include.multiState.setViewState(3);
    }

    @Override
    public String getCardLocation() {
        return getFilterType();
    }

    public void refreshFeeds() {
        // Only delegates to the loading manager; the fragment keeps no refresh state of its own.
        mFeedsLoadingManager.fetchFeedFromServer();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initJoinButton();
        // Paired with unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so these two calls must stay balanced.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super means no event can call refreshFeeds while the view is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(UpdateFeedEvent updateFeedEvent) {
        // Events flagged as program syncs are ignored; every other update event refetches this
        // page's feed.
        if (!updateFeedEvent.getsyncPrograms()) {
            refreshFeeds();
        }
    }

    @Override
    public void onLoadError(String message) {
        super.onLoadError(message);
    }
}
