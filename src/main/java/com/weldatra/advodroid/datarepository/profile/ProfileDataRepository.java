/*
 * Gives callers one entry point for profile data by combining a ProfileDataSource, which covers
 * the remote fetch and the local cache, with a RemoteFeedDataSource for followed feeds.
 * fetchProfile and fetchFollowed get io subscription and main-thread delivery here. The other
 * methods pass the source's streams through, keeping whatever schedulers the source set.
 * getProfileInfo returns the cached profile as LiveData.
 */
package com.weldatra.advodroid.datarepository.profile;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileDataRepository implements ProfileRepository {

    public final ProfileDataSource profileDataSource;
    public final RemoteFeedDataSource remoteFeedDataSource;

    @Inject
    public ProfileDataRepository(ProfileDataSource profileDataSource, RemoteFeedDataSource remoteFeedDataSource) {
        this.profileDataSource = profileDataSource;
        this.remoteFeedDataSource = remoteFeedDataSource;
    }

    @Override
    public Single<ProfileData> fetchProfile(String userId) {
        return profileDataSource.fetchProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable fetchProfileAndUpdateCache(String userId) {
        return profileDataSource.fetchProfileAndUpdateCache(userId);
    }

    @Override
    public LiveData<ProfileData> getProfileInfo(String userId) {
        return profileDataSource.getProfileInfo(userId);
    }

    @Override
    public Completable updateProfileInfo(ProfileData data) {
        return profileDataSource.insertOrUpdateProfile(data);
    }

    @Override
    public Maybe<Feed> fetchFollowed(String userId) {
        // Turns the followed-feed list into at most one Feed: an empty list gives an empty Maybe,
        // and a list of three feeds emits only the first. Errors from the source pass through
        // unchanged.
        return remoteFeedDataSource.fetchFollowed(userId)
                .filter(feeds -> !feeds.isEmpty())
                .map(feeds -> feeds.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
