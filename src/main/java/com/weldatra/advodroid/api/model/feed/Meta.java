/*
 * Wraps the page object that Gson reads from the JSON key "page".
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("page")
    public Page page;

    public void setPage(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return page;
    }
}
