package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

/**
 * What card updates need from a feed list's adapter: find a card by id, read it and redraw it.
 */
public interface BaseFunctionForArticleCard {

    BaseCardModel getItem(int position);

    int getItemCount();

    /**
     * @return the position of the card with that id, or -1
     */
    int getFeedItemPositionFromId(String feedItemId);

    void notifyItemChanged(int position);

    void notifyDataSetChanged();

    String getLocation();

    String getUserId();

    String getChannelId();
}
