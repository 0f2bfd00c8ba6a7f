package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.arch.paging.PagedList;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

/**
 * Told when a paged feed has cards to show (null when the server has none) or failed to load.
 */
public interface ItemsLoadListener {

    void onItemsLoaded(PagedList<BaseCardModel> items);

    void onLoadError(String message);
}
