/*
 * Holds the title, secondary title text and a tabs-visibility flag for a content list screen as an
 * observable data-binding model; each setter stores its value and then calls notifyPropertyChanged
 * with a fixed id so bound views re-read the matching getter.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels;

import android.databinding.BaseObservable;

public class ContentListActivityDataModel extends BaseObservable {

    public boolean mDisplayTabs;

    public String mTitle;

    public String mTitleSecondaryText;

    public boolean getDisplayTabs() {
        return mDisplayTabs;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTitleSecondaryText() {
        return mTitleSecondaryText;
    }

    public void setDisplayTabs(boolean displayTabs) {
        mDisplayTabs = displayTabs;
        notifyPropertyChanged(47);
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(124);
    }

    public void setTitleSecondaryText(String secondaryText) {
        mTitleSecondaryText = secondaryText;
        notifyPropertyChanged(150);
    }
}
