/*
 * Joins the remote profile API with the profile table in ApplicationDataBase. fetchProfile reads
 * from the server only. fetchProfileAndUpdateCache chains that read into insertOrUpdateProfile.
 * getProfileInfo reads the stored row back as LiveData. Failures of the remote read and of the
 * database write are logged through Timber and still passed on to subscribers.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ProfileDataSource {

    public final ApplicationDataBase database;
    public final RemoteProfileDataSource remoteProfileDataSource;

    @Inject
    public ProfileDataSource(ApplicationDataBase database, RemoteProfileDataSource remoteProfileDataSource) {
        this.database = database;
        this.remoteProfileDataSource = remoteProfileDataSource;
    }

    public Single<ProfileData> fetchProfile(String userId) {
        return remoteProfileDataSource.fetchUserProfile(userId)
                .doOnError(throwable -> Timber.e("Fetching profile error : %s", throwable.getMessage()));
    }

    public Completable fetchProfileAndUpdateCache(String userId) {
        return Completable.fromSingle(
                fetchProfile(userId)
                        .doAfterSuccess(profileData -> insertOrUpdateProfile(profileData).subscribe()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<ProfileData> getProfileInfo(String userId) {
        return database.profileDao().getProfileInfo(userId);
    }

    public Completable insertOrUpdateProfile(ProfileData profileData) {
        return Completable.fromAction(() -> database.profileDao().insert(profileData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Timber.e("Profile insertOrUpdate Failed : %s", throwable.getMessage()));
    }
}
