package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Paging state of a response: the number of the page returned (counted from 1) and the number of
 * items on all pages.
 */
public class Page {
    @SerializedName("number")
    public int number;
    @SerializedName("total_item_count")
    public int totalItemCount;

    public int getNumber() {
        return number;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }
}
