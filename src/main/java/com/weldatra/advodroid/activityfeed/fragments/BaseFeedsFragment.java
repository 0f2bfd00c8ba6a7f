/*
 * Subclasses supply the layout, the list, the refresh and state views, and their own setup. This
 * class inflates the binding in onCreateView, builds the click handlers, adapter and loading
 * manager, and calls initData last. The filter, profile id and channel id read from the arguments
 * in onCreate feed every piece built there. Loaded pages and errors reach the view through the
 * ItemsLoadListener methods. These switch the state view to content (0), error (1) or empty (2).
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.arch.paging.PagedList;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.paginFeeds.ActivityFeedPagingPagingAdapter;
import com.weldatra.advodroid.activityfeed.paginFeeds.FeedsLoadingManager;
import com.weldatra.advodroid.activityfeed.paginFeeds.ItemsLoadListener;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A paged feed list: FeedsLoadingManager pages the cards of one filter (or channel) from the
 * database cache, which it fills from the server, into ActivityFeedPagingPagingAdapter. The state
 * view shows progress until the first cards or the server's answer arrive.
 */
public abstract class BaseFeedsFragment<T extends ViewDataBinding> extends BaseFragment
        implements ItemsLoadListener, VisibilityTracker.OnImpressionListener {

    public T mViewBinder;
    /**
     * Null when the fragment has no arguments; it is passed to the loading manager as is.
     */
    public FeedFilter mFeedFilter;
    public String mProfileId;
    public String mChannelId;
    /**
     * Created after the refresh listener that calls it is set. The listener runs only on a later
     * pull, by which time the manager exists.
     */
    public FeedsLoadingManager mFeedsLoadingManager;
    public ActivityFeedPagingPagingAdapter mFeedAdapter;
    public VisibilityTracker mVisibilityTracker;
    public BaseArticleCardUpdates mCardUpdates;
    /**
     * Final and only cleared in onDestroy, never disposed. Clearing leaves a CompositeDisposable
     * usable, so it serves every view the fragment creates.
     */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract SwipeRefreshLayout getRefreshView();

    public abstract RecyclerView getListView();

    public abstract SCMultiStateView getStateView();

    /**
     * Runs before the adapter is set on getListView().
     */
    public abstract void initListView();

    /**
     * Called before mFeedsLoadingManager is created, so an override must not use it.
     */
    public abstract void displayProgress();

    /**
     * One location is shared by both click handlers, the adapter and the loading manager.
     */
    public abstract String getCardLocation();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The filter is stored under the class's simple name.
            mFeedFilter = getArguments().getParcelable(FeedFilter.class.getSimpleName());
            mProfileId = getArguments().getString("profile_id");
            mChannelId = getArguments().getString("channel_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        String location = getCardLocation();
        String homeChannelId = StateManager.getHomeChannelId(getActivity());
        // Both click handlers add their work to mCompositeDisposable, so it is cleared together in
        // onDestroy.
        BaseArticleCardClickHandler cardClickHandler = new BaseArticleCardClickHandler(getActivity(), homeChannelId, location, mProfileId, mCompositeDisposable);
        SCActionClickHandler actionClickHandler = new SCActionClickHandler(homeChannelId, location, mProfileId, false, mCompositeDisposable);
        mVisibilityTracker = new VisibilityTracker(getActivity());
        mFeedAdapter = new ActivityFeedPagingPagingAdapter(this, location, mChannelId, cardClickHandler, actionClickHandler);
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);

        // The subclass sets up the list view before the adapter is attached to it.
        initListView();
        getListView().setAdapter(mFeedAdapter);
        SwipeRefreshLayout refreshView = getRefreshView();
        if (refreshView != null) {
            refreshView.setOnRefreshListener(() -> {
                mFeedsLoadingManager.setRefreshing(true);
                mFeedsLoadingManager.fetchFeedFromServer();
            });
        }
        // Progress shows until onItemsLoaded or onLoadError switches the state view.
        displayProgress();

        mFeedsLoadingManager = new FeedsLoadingManager(this, getActivity(), mFeedFilter, mChannelId, location, mProfileId);
        // The binding's loadingNewFeeds (3) shows the spinner while the next page loads
        mViewBinder.setVariable(3, mFeedsLoadingManager.isLoading());
        // Observed with the view's lifecycle owner, so each created view gets its own updates and
        // stops receiving them when destroyed.
        mFeedsLoadingManager.getPagedCardsModelListLiveData().observe(getViewLifecycleOwner(), list -> {
            // The cache is read before the server answers: an empty cache keeps the progress
            // view until the fetch ends.
            if (list.isEmpty() && !mFeedsLoadingManager.fetched) {
                // The empty list still goes to the adapter, but the state view is left on
                // progress.
                mFeedAdapter.submitList(list);
            } else {
                onItemsLoaded(list);
            }
        });
        // Called last, so subclasses find the binding, adapter and loading manager ready.
        initData();
        return mViewBinder.getRoot();
    }

    @Override
    public void onItemsLoaded(PagedList<BaseCardModel> items) {
        // Guards a call that comes before onCreateView has built the adapter.
        if (mFeedAdapter == null) {
            return;
        }
        SwipeRefreshLayout refreshView = getRefreshView();
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
        // A null list leaves the adapter's current list in place and shows the empty state.
        if (items != null) {
            mFeedAdapter.submitList(items);
        }
        if (items == null || items.isEmpty()) {
            showEmptyState();
        } else {
            getStateView().setViewState(0);
        }
    }

    public void showEmptyState() {
        SCMultiStateView stateView = getStateView();
        // The empty view is built once and kept as state 2; later calls reuse it.
        if (stateView.getView(2) == null) {
            stateView.setViewForState(UserUtils.getEmptyView(getActivity(), R.drawable.channels_empty,
                    getString(R.string.feed_empty), null, false).getRoot(), 2);
        }
        stateView.setViewState(2);
    }

    /**
     * An error keeps cards already shown; an empty list shows the error view.
     */
    @Override
    public void onLoadError(String message) {
        SwipeRefreshLayout refreshView = getRefreshView();
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
        // With cards already shown, or with no adapter, only the refresh spinner is stopped.
        if (mFeedAdapter != null && mFeedAdapter.getItemCount() == 0) {
            getStateView().setViewState(1);
        }
    }

    public void scrollToTop() {
        // Scrolls only when there is a position 0 to scroll to.
        if (mFeedAdapter != null && mFeedAdapter.getItemCount() > 0) {
            getListView().smoothScrollToPosition(0);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Both were created in onCreateView, so this depends on that having run.
        mCardUpdates.unRegisterUpdates();
        mVisibilityTracker.stopTracking();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the click handlers' work when the fragment itself goes, not with each view.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
