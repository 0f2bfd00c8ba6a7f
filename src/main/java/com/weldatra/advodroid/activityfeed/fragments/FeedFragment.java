/*
 * Builds a card list screen. onCreateView inflates the layout and creates the click handlers, the
 * impression tracker and the ActivityFeedAdapter, wires them into the RecyclerView and shows the
 * loading state; a subclass then fills the adapter and calls onLoadFinished. The click handlers
 * share mCompositeDisposable, which lives until onDestroy, while the tracker and card updates are
 * torn down in onDestroyView. Channel id and card location come from getChannelId and
 * getCardLocation, which are read again each time the view is created.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.databinding.FeedFragmentViewModel;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.ui.FeedLayoutManager;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * A feed list whose items a subclass hands to mFeedAdapter (ActivityFeedAdapter), for example the
 * single item of a deep link; it calls onLoadFinished once they are in.
 */
public class FeedFragment extends BaseFragment implements VisibilityTracker.OnImpressionListener {

    /**
     * Filled by the inject call in onCreate; these fields are null until it runs.
     */
    @Inject
    public FeedActivityService mFeedActivityService;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public EventQueue mEventQueue;

    /**
     * Set in onCreateView, so these view-scoped fields are null before it and are rebuilt each
     * time the view is created.
     */
    public FeedFragmentViewModel mViewBinder;
    public ActivityFeedAdapter mFeedAdapter;
    public DividerItemDecoration mDividerDecorator;
    public VisibilityTracker mVisibilityTracker;
    public BaseArticleCardUpdates mCardUpdates;
    /**
     * Final and created with the fragment, so it outlives each view: the subscriptions of both
     * click handlers collect here and end only in onDestroy.
     */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields from the application component.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.feed_fragment, container, false);
        // The profile id is read once here and passed into both click handlers, so a later profile
        // change is not seen until the view is recreated.
        String profileId = StateManager.getProfileId(getActivity());
        BaseArticleCardClickHandler cardClickHandler = new BaseArticleCardClickHandler(getActivity(), getChannelId(), getCardLocation(), profileId, mCompositeDisposable);
        SCActionClickHandler actionClickHandler = new SCActionClickHandler(getChannelId(), getCardLocation(), profileId, false, mCompositeDisposable);
        mVisibilityTracker = new VisibilityTracker(getActivity());
        // The adapter also takes the RecyclerView itself, with the same location and channel that
        // the click handlers were given.
        mFeedAdapter = new ActivityFeedAdapter(this, getCardLocation(), getChannelId(), cardClickHandler, mViewBinder.feed, actionClickHandler);
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);

        // The divider takes its context from the list, and setDrawable replaces the platform's
        // default divider line.
        mDividerDecorator = new DividerItemDecoration(mViewBinder.feed.getContext(), DividerItemDecoration.VERTICAL);
        mDividerDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        mViewBinder.feed.addItemDecoration(mDividerDecorator);
        mViewBinder.feed.setLayoutManager(new FeedLayoutManager(getActivity()));
        mViewBinder.feed.setAdapter(mFeedAdapter);
        // progress until the items are in
        mViewBinder.multiState.setViewState(3);
        return mViewBinder.getRoot();
    }

    /**
     * Shows the list, or the empty view when it holds no card.
     */
    public void onLoadFinished() {
        // Also stops a pull-to-refresh spinner, so the same call ends both a first load and a
        // refresh.
        mViewBinder.swipeContainer.setRefreshing(false);
        mViewBinder.multiState.setViewState(0);
        // The empty view is toggled apart from the state switch above: an adapter that reports
        // empty after a load shows the empty view alongside the list state.
        mViewBinder.feedEmptyView.setVisibility(mFeedAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public String getChannelId() {
        // Example: arguments holding channel_id "abc" give "abc"; no arguments, or arguments
        // without that key, fall back to the home channel that StateManager keeps for this
        // activity.
        String channelId = getArguments() != null ? getArguments().getString("channel_id") : null;
        return channelId != null ? channelId : StateManager.getHomeChannelId(getActivity());
    }

    /**
     * Both click handlers and the adapter read this in onCreateView, so a subclass that returns
     * another value changes the location that all three report.
     */
    public String getCardLocation() {
        return "feed";
    }

    @Override
    public void addView(View rootView, int percent, String feedId, FeedTrackEvent feedTrackEvent, Feed feed) {
        // The tracker exists only after onCreateView, so an impression reported earlier is dropped
        // instead of failing.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(rootView, percent, feedId, feedTrackEvent, feed);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Both fields are set only in onCreateView, which must have run before this; the next
        // onCreateView creates new ones.
        mCardUpdates.unRegisterUpdates();
        mVisibilityTracker.stopTracking();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // clear() disposes every subscription of the click handlers and leaves the container
        // usable, which matters because the field is final and cannot be replaced.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
