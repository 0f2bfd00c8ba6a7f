package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One channel membership entry: whether the user follows the channel.
 */
public class ContentChannelProgramMembership {
    @SerializedName("following")
    public boolean following;

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
