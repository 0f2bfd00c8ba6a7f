/*
 * Gson fills likes from its key; the constructor builds counts in code, as new ReactionCounts(1)
 * does.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Reaction totals of a feed item.
 */
public class ReactionCounts {
    @SerializedName("likes")
    public int likes;

    public ReactionCounts(int likes) {
        this.likes = likes;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
