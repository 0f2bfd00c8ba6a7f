/*
 * Holds the state every feed card model shares: its location, position, channel and profile
 * identifiers as plain strings, plus a click handler. Subclasses supply the card id and the feed
 * item. It extends the data-binding observable base, but these setters send no change
 * notifications, so bound views pick up new values only when they are bound again.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import android.databinding.BaseObservable;
import android.view.View;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.UIUtil;

public abstract class BaseCardModel extends BaseObservable {
    public String mCardLocation;
    public String mCardPosition;
    public String mChannelId;
    public String mProfileId;

    public BaseCardModel() {
    }

    public String getCardLocation() {
        return mCardLocation;
    }

    public String getCardPosition() {
        return mCardPosition;
    }

    public abstract String getCardId();

    public abstract Feed getFeedItem();

    public String getChannelId() {
        return mChannelId;
    }

    public String getProfileId() {
        return mProfileId;
    }

    /**
     * Only hides the soft keyboard for the clicked view; it is public and non-final, so subclasses
     * can override it.
     */
    public void onCardClicked(View v) {
        UIUtil.hideKeyboard(v);
    }

    public void setCardLocation(String cardLocation) {
        this.mCardLocation = cardLocation;
    }

    public void setCardPosition(String cardPosition) {
        this.mCardPosition = cardPosition;
    }

    public void setChannelId(String channelId) {
        this.mChannelId = channelId;
    }

    public void setProfileId(String profileId) {
        this.mProfileId = profileId;
    }
}
