package com.weldatra.advodroid.dataprovider.dao;

import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Update;

import java.util.List;

/**
 * Writes shared by the entity DAOs: a list insert that replaces rows with the same key, and an
 * update by key.
 */
public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<T> items);

    @Update
    void update(T... items);
}
