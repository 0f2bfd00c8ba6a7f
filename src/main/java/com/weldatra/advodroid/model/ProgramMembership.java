/*
 * Gson model of the user's membership in one program, read from fields such as "id", "status" and
 * "advocate_id". Only some fields have getters, and the two flags are written through boolean
 * setters.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.List;

/**
 * The user's membership in one program. The two flags are objects so that a membership built
 * for an update sends only the flag that was set.
 */
public class ProgramMembership {
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public String status;
    @SerializedName("advocate_id")
    public String advocateId;
    @SerializedName("program_id")
    public String programId;
    @SerializedName("feed_filters")
    public List<FeedFilter> feedFilters;
    @SerializedName("private_profile_warning")
    public Boolean privateProfileWarning;
    @SerializedName("welcome_video_watched")
    public Boolean welcomeVideoWatched;

    public String getId() {
        return id;
    }

    public String getstatus() {
        return status;
    }

    public String getAdvocateId() {
        return advocateId;
    }

    public List<FeedFilter> getFeedFilters() {
        return feedFilters;
    }

    /**
     * A flag the server left out is null here and reads as false.
     */
    public boolean getPrivateProfileWarning() {
        return privateProfileWarning != null && privateProfileWarning;
    }

    /**
     * Boxing the boolean makes the flag non-null, so once it is set Gson no longer leaves it out
     * when it serializes the membership.
     */
    public void setPrivateProfileWarning(boolean privateProfileWarning) {
        this.privateProfileWarning = privateProfileWarning;
    }

    public void setWelcomeVideoWatched(boolean welcomeVideoWatched) {
        this.welcomeVideoWatched = welcomeVideoWatched;
    }
}
