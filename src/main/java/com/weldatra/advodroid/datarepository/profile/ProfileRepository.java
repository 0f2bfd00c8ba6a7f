/*
 * Contract for profile access: remote reads return Single or Maybe, cache writes return
 * Completable, and the cached profile is observed as LiveData keyed by user id.
 * ProfileDataRepository implements it.
 */
package com.weldatra.advodroid.datarepository.profile;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface ProfileRepository {
    Single<ProfileData> fetchProfile(String userId);

    Completable fetchProfileAndUpdateCache(String userId);

    LiveData<ProfileData> getProfileInfo(String userId);

    Completable updateProfileInfo(ProfileData data);

    Maybe<Feed> fetchFollowed(String userId);
}
