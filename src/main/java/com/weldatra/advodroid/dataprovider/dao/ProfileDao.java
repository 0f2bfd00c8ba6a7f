package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.weldatra.advodroid.userprofile.ProfileData;

/**
 * The profile table keeps one row per user id; the avatar is stored in the avatar_ columns.
 */
@Dao
public abstract class ProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ProfileData profileData);

    @Query("SELECT * FROM profile WHERE id = :userId")
    public abstract LiveData<ProfileData> getProfileInfo(String userId);
}
