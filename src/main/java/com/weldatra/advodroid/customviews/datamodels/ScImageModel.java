/*
 * Holds one Feed in a public field that the getter and setter read and write directly.
 */
package com.weldatra.advodroid.customviews.datamodels;

import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * The item SCImageViewer shows full screen.
 */
public class ScImageModel {
    public Feed mFeedItem;

    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }
}
