/*
 * Builds one pager page per FeedFilter that StateManager returns. This happens in initFilters,
 * which runs at view creation and on each FeedFiltersUpdatedEvent. mFeedFilters is the shared
 * list: page selection indexes it to reset a filter's counter, and postUnviewedCount sums it into
 * the "feed" badge. FeedFiltersSelectEvent searches it by type to switch page. Pull to refresh and
 * a repeated tab tap reach the shown page through the pager adapter. The fragment is registered on
 * the EventBus from onCreateView to onDestroyView.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.databinding.FeedsFragmentViewModel;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.ActionEvent;
import com.weldatra.advodroid.events.FeedFiltersSelectEvent;
import com.weldatra.advodroid.events.FeedFiltersUpdatedEvent;
import com.weldatra.advodroid.events.handlers.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The feed tab: one page per feed filter of the program, with the filters as tabs. Opening a
 * filter resets its unviewed counter; the filters' unviewed counts make the tab's badge.
 */
public class FeedsFragment extends BaseFragment implements BottomNavigationTab {

    /**
     * Injected in onCreate, so they are set before onCreateView or any event handler runs.
     */
    @Inject
    public FeedRepository mFeedRepository;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public FeedsCacheManager mFeedsCacheManager;

    public FeedsFragmentViewModel mViewBinder;
    /**
     * A field of the fragment, so it outlives the view. After the view is rebuilt, initFilters can
     * reuse it with the new pager.
     */
    public FeedsFilterPagerAdapter mPagerAdapter;
    /**
     * The list the pages were built from or last updated with; its positions match the pager's
     * pages.
     */
    public List<FeedFilter> mFeedFilters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.feeds_fragment, container, false);
        // A blank URL leaves the logo view as the layout sets it.
        String logoUrl = StateManager.getTitleImageUrl(getActivity());
        if (StringUtils.isNotBlank(logoUrl)) {
            GlideLoader.load(this, logoUrl, mViewBinder.programLogo);
        }
        // The program logo opens the navigation drawer
        mViewBinder.programLogo.setContentDescription(getString(R.string.open_menu));
        mViewBinder.programLogo.setOnClickListener(v -> EventBus.getDefault().post(new ActionEvent("ACTION_OPEN_DRAWER")));
        mViewBinder.swipeContainer.setOnRefreshListener(this::refreshCurrentFilter);
        // Each page change resets the counter of the filter at the new position.
        mViewBinder.feedsViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetUnviewedCounter(position);
            }
        });
        mViewBinder.tabLayout.setupWithViewPager(mViewBinder.feedsViewpager);
        // initFilters runs before register. EventBus hands a pending sticky event to the
        // subscriber when it registers, so FeedFiltersSelectEvent finds mFeedFilters already set.
        initFilters();
        EventBus.getDefault().register(this);
        return mViewBinder.getRoot();
    }

    /**
     * Builds the pages from the program's filters; an unchanged list keeps the pages it has.
     */
    public final void initFilters() {
        // The first call (no adapter yet) always builds the pages. Later calls rebuild only when
        // the new list is not equal to the current one.
        List<FeedFilter> feedFilters = StateManager.getProgramFeedFilters();
        if (mPagerAdapter == null || !feedFilters.equals(mFeedFilters)) {
            mFeedFilters = feedFilters;
            // The pages are child fragments of this one, so the adapter uses the child fragment
            // manager.
            mPagerAdapter = new FeedsFilterPagerAdapter(getChildFragmentManager(), feedFilters,
                    StateManager.getProfileId(getActivity()), null);
            mViewBinder.feedsViewpager.setAdapter(mPagerAdapter);
        } else {
            // Same filters: only the counts are new
            mFeedFilters = feedFilters;
            // The adapter's list is swapped too, so counts read through either reference come from
            // the same filter objects.
            mPagerAdapter.mFeedFilters = feedFilters;
            // After the view was recreated, the new pager has no adapter yet, so the kept one is
            // attached to it.
            if (mViewBinder.feedsViewpager.getAdapter() != mPagerAdapter) {
                mViewBinder.feedsViewpager.setAdapter(mPagerAdapter);
            }
        }
        // State 3 when the program has no filters; otherwise 0.
        mViewBinder.multiState.setViewState(feedFilters.isEmpty() ? 3 : 0);
        if (!feedFilters.isEmpty()) {
            // The page shown at once never fires onPageSelected, so its counter is reset here.
            // This is skipped with no filters, because there is no position to read.
            resetUnviewedCounter(mViewBinder.feedsViewpager.getCurrentItem());
        }
        // Posted even when nothing was reset, so the badge follows the new counts.
        postUnviewedCount();
    }

    public final void resetUnviewedCounter(int position) {
        // position is a pager position, which indexes mFeedFilters because the pages were built
        // from that list.
        FeedFilter filter = mFeedFilters.get(position);
        // Only a filter with unviewed items and a reset endpoint is reset. The local counter is
        // reset, the server job is queued in the background, and the badge is posted again.
        if (filter.unviewedCount > 0 && StringUtils.isNotBlank(filter.resetCountEndpoint)) {
            filter.resetCounter();
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new ResetUnviewedCounterJob(
                    StateManager.getSessionId(WeldaTraApplication.getInstance()), filter.resetCountEndpoint, filter.getType()));
            postUnviewedCount();
        }
    }

    public final void postUnviewedCount() {
        // Sums every filter's count. For example, filters with 2, 0 and 5 unviewed items give a
        // badge count of 7.
        int count = 0;
        for (FeedFilter filter : mFeedFilters) {
            count += filter.unviewedCount;
        }
        EventBus.getDefault().post(new BottomNavCounterUpdateEvent("feed", count));
    }

    /**
     * Pull to refresh fetches the shown filter again; the spinner stops when that fetch ends.
     */
    public final void refreshCurrentFilter() {
        // With no pages there is nothing to fetch, so the spinner is stopped at once.
        if (mPagerAdapter == null || mPagerAdapter.getCount() == 0) {
            mViewBinder.swipeContainer.setRefreshing(false);
            return;
        }
        FilteredFeedsFragment page = mPagerAdapter.getItem(mViewBinder.feedsViewpager.getCurrentItem());
        // A page's loading manager is created when the page builds its view. Without one the page
        // cannot refresh, so the spinner stops.
        if (page.mFeedsLoadingManager == null) {
            mViewBinder.swipeContainer.setRefreshing(false);
            return;
        }
        ObservableBoolean refreshing = page.mFeedsLoadingManager.getRefreshing();
        // The callback is added before set(true), so a refresh that ends during refreshFeeds is
        // still seen. It removes itself the first time refreshing is false, so each refresh leaves
        // no callback behind.
        refreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!refreshing.get()) {
                    refreshing.removeOnPropertyChangedCallback(this);
                    mViewBinder.swipeContainer.setRefreshing(false);
                }
            }
        });
        refreshing.set(true);
        page.refreshFeeds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedFiltersUpdatedEvent event) {
        initFilters();
    }

    /**
     * Sticky: a deep link may ask for a filter before this screen exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(FeedFiltersSelectEvent event) {
        // Removed first so the request is used once and is not delivered again at a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        for (int i = 0; i < mFeedFilters.size(); i++) {
            // Filters are matched by type; an id matching none leaves the shown page unchanged.
            if (StringUtils.equals(mFeedFilters.get(i).getType(), event.getFilterId())) {
                mViewBinder.feedsViewpager.setCurrentItem(i);
                return;
            }
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Tapping the feed tab again scrolls the shown filter to its top.
     */
    @Override
    public void onSelectionChanged(int actionType) {
        // Needs at least one page, since the current item's page is read.
        if (actionType == 1 && mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
            mPagerAdapter.getItem(mViewBinder.feedsViewpager.getCurrentItem()).scrollToTop();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is not consumed here.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so each view has one registration.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
