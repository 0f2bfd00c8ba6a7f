package com.weldatra.advodroid.bottomnav;

import android.support.v4.app.Fragment;

/**
 * A page of the main screen's bottom navigation.
 */
public interface BottomNavigationTab {

    Fragment getFragment();

    /**
     * @param actionType 0 = selected, 1 = reselected, 2 = unselected
     */
    void onSelectionChanged(int actionType);
}
