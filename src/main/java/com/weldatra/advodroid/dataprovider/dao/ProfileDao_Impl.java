/*
 * Implements ProfileDao on a RoomDatabase. insert writes all fifteen profile columns through an
 * EntityInsertionAdapter inside a transaction. getProfileInfo returns LiveData that rereads the
 * row for one id whenever the profile table changes. The static bindString helper, also used by
 * JobsDao_Impl, binds a Java null as SQL NULL. The private flag is stored as 1 or 0 and read back
 * as true for any non-zero value.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.Set;

/**
 * Room implementation of ProfileDao over the `profile` table. The avatar is kept in the two
 * avatar_ columns and read back as null when both are NULL.
 */
@SuppressWarnings("unchecked")
public class ProfileDao_Impl extends ProfileDao {
  /**
   * Used for transactions, queries and the invalidation tracker; it is set once in the
   * constructor.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfProfileData;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileData = new EntityInsertionAdapter<ProfileData>(__db) {
      @Override
      public String createQuery() {
        // REPLACE on a conflicting key replaces the whole row, so a profile inserted with null
        // fields clears the values stored before.
        return "INSERT OR REPLACE INTO `profile`(`id`,`name`,`lastName`,`displayName`,`email`,`phone`,`jobTitle`,`startDate`,`birthDay`,`postalCode`,`privateProfile`,`federatedIdentifier`,`username`,`avatar_url`,`avatar_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileData value) {
        // Bind positions 1 to 15 follow the column order in createQuery; a change to one must be
        // mirrored in the other.
        bindString(stmt, 1, value.getId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getLastName());
        bindString(stmt, 4, value.getDisplayName());
        bindString(stmt, 5, value.getEmail());
        bindString(stmt, 6, value.getPhone());
        bindString(stmt, 7, value.getJobTitle());
        bindString(stmt, 8, value.getStartDate());
        bindString(stmt, 9, value.getBirthDay());
        bindString(stmt, 10, value.getPostalCode());
        final int _tmp;
        // SQLite has no boolean type, so true is bound as 1 and false as 0; compute maps any
        // non-zero value back to true.
        _tmp = value.isPrivateProfile() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        bindString(stmt, 12, value.getFederatedIdentifier());
        bindString(stmt, 13, value.getUsername());
        // When the avatar object is null, both avatar columns get NULL, which compute reads back
        // as no avatar.
        final AvatarInfo _tmpUserAvatarInfo = value.getUserAvatarInfo();
        if(_tmpUserAvatarInfo != null) {
          bindString(stmt, 14, _tmpUserAvatarInfo.getUrl());
          bindString(stmt, 15, _tmpUserAvatarInfo.getColor());
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
  }

  /**
   * Android's bindString rejects null, so a null value is routed to bindNull instead. The method
   * is package-private so JobsDao_Impl can share it.
   */
  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final ProfileData profileData) {
    __db.beginTransaction();
    try {
      // The adapter runs its INSERT OR REPLACE inside the open transaction, which commits only
      // when setTransactionSuccessful is reached.
      __insertionAdapterOfProfileData.insert(profileData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ProfileData> getProfileInfo(final String userId) {
    final String _sql = "SELECT * FROM profile WHERE id = ?";
    // The query has one placeholder. A null userId is bound as NULL, and because id = NULL is
    // never true in SQL, the LiveData then holds null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new ComputableLiveData<ProfileData>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ProfileData compute() {
        // The observer is registered on the first compute only; the field keeps the strong
        // reference that the tracker's weak registration needs.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("profile") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to profile, for any id, triggers a recompute of this query.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final ProfileData _result;
          // Only the first row is read; when no row matches, the result is null rather than an
          // empty profile.
          if(_cursor.moveToFirst()) {
            // The id goes through the constructor and every other column through a setter; each
            // column index is looked up by name, so the table's column order does not matter here.
            _result = new ProfileData(_cursor.getString(_cursor.getColumnIndexOrThrow("id")));
            _result.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
            _result.setLastName(_cursor.getString(_cursor.getColumnIndexOrThrow("lastName")));
            _result.setDisplayName(_cursor.getString(_cursor.getColumnIndexOrThrow("displayName")));
            _result.setEmail(_cursor.getString(_cursor.getColumnIndexOrThrow("email")));
            _result.setPhone(_cursor.getString(_cursor.getColumnIndexOrThrow("phone")));
            _result.setJobTitle(_cursor.getString(_cursor.getColumnIndexOrThrow("jobTitle")));
            _result.setStartDate(_cursor.getString(_cursor.getColumnIndexOrThrow("startDate")));
            _result.setBirthDay(_cursor.getString(_cursor.getColumnIndexOrThrow("birthDay")));
            _result.setPostalCode(_cursor.getString(_cursor.getColumnIndexOrThrow("postalCode")));
            _result.setPrivateProfile(_cursor.getInt(_cursor.getColumnIndexOrThrow("privateProfile")) != 0);
            _result.setFederatedIdentifier(_cursor.getString(_cursor.getColumnIndexOrThrow("federatedIdentifier")));
            _result.setUsername(_cursor.getString(_cursor.getColumnIndexOrThrow("username")));
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("avatar_url");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("avatar_color");
            // The embedded avatar exists when either of its columns holds a value.
            if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfColor))) {
              // Example: avatar_url NULL and avatar_color set still produce an AvatarInfo, with a
              // null url and the stored color.
              final AvatarInfo _tmpUserAvatarInfo = new AvatarInfo(_cursor.getString(_cursorIndexOfUrl));
              _tmpUserAvatarInfo.setColor(_cursor.getString(_cursorIndexOfColor));
              _result.setUserAvatarInfo(_tmpUserAvatarInfo);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled RoomSQLiteQuery when this object is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
