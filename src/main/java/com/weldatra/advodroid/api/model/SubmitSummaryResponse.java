/*
 * The Gson target that groups Feed items into four lists: published, pending, scheduled and
 * archived. Each list starts as an empty ArrayList, so a key missing from the JSON leaves an empty
 * list rather than null.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

public class SubmitSummaryResponse {

    @SerializedName("published")
    @Expose
    public List<Feed> published = new ArrayList<>();

    @SerializedName("pending")
    @Expose
    public List<Feed> pending = new ArrayList<>();

    @SerializedName("scheduled")
    @Expose
    public List<Feed> scheduled = new ArrayList<>();

    @SerializedName("archived")
    @Expose
    public List<Feed> archived = new ArrayList<>();

    public List<Feed> getArchived() {
        return archived;
    }

    public void setArchived(List<Feed> archived) {
        this.archived = archived;
    }

    public List<Feed> getPending() {
        return pending;
    }

    public void setPending(List<Feed> pending) {
        this.pending = pending;
    }

    public List<Feed> getPublished() {
        return published;
    }

    public void setPublished(List<Feed> published) {
        this.published = published;
    }

    public List<Feed> getScheduled() {
        return scheduled;
    }

    public void setScheduled(List<Feed> scheduled) {
        this.scheduled = scheduled;
    }

    /**
     * True only when all four lists have size 0. A list replaced with null through its setter
     * makes this throw NullPointerException.
     */
    public boolean isSummaryResponseEmpty() {
        return !(published.size() > 0 || pending.size() > 0 || scheduled.size() > 0 || archived.size() > 0);
    }


}
