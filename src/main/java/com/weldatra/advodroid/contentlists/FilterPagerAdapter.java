/*
 * Pager adapter for the bookmark tabs, with one page per filter title. Each page is a bookmark
 * list fragment whose arguments carry its filter, tab index and profile id, and the filter is
 * worked out by matching the tab title against the localized "unread" string. The same title list
 * supplies the page count and the tab labels.
 */
package com.weldatra.advodroid.contentlists;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FilterPagerAdapter extends FragmentPagerAdapter {

    public ApplicationConstants.ContentListType mContentListType;
    public List<String> mFilterTitles;
    public String mProfileId;

    public FilterPagerAdapter(FragmentManager fm, List<String> filterTitles,
                              ViewPager viewPager, ApplicationConstants.ContentListType contentListType, String profileId) {
        super(fm);
        mFilterTitles = filterTitles;
        mContentListType = contentListType;
        mProfileId = profileId;
    }

    @Override
    public int getCount() {
        return mFilterTitles.size();
    }

    /**
     * Only a title equal to the localized "unread" string gives UNREAD; any other title, including
     * null, gives ALL. With tabs "All" and "Unread", page 0 gets ALL and page 1 gets UNREAD.
     */
    public final ApplicationConstants.ContentListFilterType getFilterType(String title) {
        ApplicationConstants.ContentListFilterType filterType = ApplicationConstants.ContentListFilterType.ALL;
        if(StringUtils.equals(title, WeldaTraApplication.getInstance().getString(R.string.unread))) {
            filterType = ApplicationConstants.ContentListFilterType.UNREAD;
        }
        return filterType;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment multiChoiceQuestionFragment = null;

        // Only the bookmark type builds a fragment here; the fragment learns its filter, its tab
        // index and the profile id from its arguments.
        if (mContentListType.equals(ApplicationConstants.ContentListType.BOOKMARK)) {
            multiChoiceQuestionFragment = new BookmarkListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("filter_type", getFilterType(mFilterTitles.get(position)));
            bundle.putInt("current_tab", position);
            bundle.putString("user_id", mProfileId);
            multiChoiceQuestionFragment.setArguments(bundle);
        }

        return multiChoiceQuestionFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFilterTitles.get(position);
    }
}
