/*
 * Holds a tab position and a TabSelectionEvent kind. The constructor takes the position first, and
 * nothing checks that position against any tab count.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

/**
 * Sends tab selection events
 */
public class TabSelectionEvents {

    public ApplicationConstants.TabSelectionEvent mEventType;
    public int mTabPosition;

    public TabSelectionEvents(int tabPosition, ApplicationConstants.TabSelectionEvent eventType) {
        mTabPosition = tabPosition;
        mEventType = eventType;
    }

    public ApplicationConstants.TabSelectionEvent getEventType() {
        return mEventType;
    }

    public int getTabPosition() {
        return mTabPosition;
    }
}
