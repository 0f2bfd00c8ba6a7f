package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The link that invites a friend to the program.
 */
public class InviteFriendsLinkModel {
    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }
}
