/*
 * Builds one filtered feed fragment per feed filter up front and hands them to a ViewPager through
 * the state-saving fragment pager adapter. The filter list and the fragment list line up by index:
 * position i uses fragment i for its content and filter i's label for its tab title.
 * setPrimaryItem records the page the pager last made primary, and getCurrentItemPosition exposes
 * it.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.ArrayList;
import java.util.List;

public class FeedsFilterPagerAdapter extends FragmentStatePagerAdapter {

    // Track current fragment position
    public int currentItemPosition = -1;

    public List<FeedFilter> mFeedFilters;
    public List<FilteredFeedsFragment> mFeedsFragments;

    public FeedsFilterPagerAdapter(FragmentManager fragmentManager,
                                   List<FeedFilter> feedFilters, String profileId, String currentChannelId) {
        super(fragmentManager);
        mFeedFilters = feedFilters;
        mFeedsFragments = new ArrayList<>();
        // One fragment per filter, in list order, keeps the two lists aligned by index; an empty
        // filter list gives a page count of zero.
        for (FeedFilter feedFilter : feedFilters) {
            mFeedsFragments.add(FilteredFeedsFragment.createFragment(feedFilter, profileId, currentChannelId));
        }
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public FilteredFeedsFragment getItem(int position) {
        return mFeedsFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFeedsFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the filter list with the pager position, which holds only while both lists keep
        // the sizes set in the constructor.
        return mFeedFilters.get(position).label;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentItemPosition = position;
    }
    
    public List<FeedFilter> getFeedFilters() {
        return mFeedFilters;
    }

}
