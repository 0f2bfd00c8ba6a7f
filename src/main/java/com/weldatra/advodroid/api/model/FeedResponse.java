package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

/**
 * A page of feed items under "data", with the paging state under "meta".
 */
public class FeedResponse {
    @SerializedName("data")
    public List<Feed> feedItems;
    @SerializedName("meta")
    public Meta meta;

    public List<Feed> getFeedItems() {
        return feedItems;
    }

    public void setFeedItems(List<Feed> feedItems) {
        this.feedItems = feedItems;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * False when the body had no item list.
     */
    public boolean isValidFeedResponse() {
        return feedItems != null;
    }
}
