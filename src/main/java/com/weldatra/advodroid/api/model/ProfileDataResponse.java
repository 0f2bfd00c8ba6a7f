package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.List;

/**
 * The profiles a profile request returned, under "profiles".
 */
public class ProfileDataResponse {
    @SerializedName("profiles")
    public List<ProfileData> profileData;

    public List<ProfileData> getProfileData() {
        return profileData;
    }
}
