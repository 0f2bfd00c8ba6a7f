/*
 * Implements the three JobsDao operations on a RoomDatabase. insert binds six job fields into an
 * INSERT OR REPLACE through an EntityInsertionAdapter, and removeJob reuses one shared DELETE
 * statement. getAllJobsLiveData wraps a query in ComputableLiveData, which runs it again whenever
 * the InvalidationTracker reports a change to jobs. String values are bound through
 * ProfileDao_Impl.bindString, which turns a null into SQL NULL.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of JobsDao over the `jobs` table. channelIds is stored as JSON text through
 * RoomTypeConverter.
 */
@SuppressWarnings("unchecked")
public class JobsDao_Impl extends JobsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfUploadContentJobModel;

  public final SharedSQLiteStatement __preparedStmtOfRemoveJob;

  /**
   * One converter instance serves both directions: writing channelIds in bind and reading them
   * back in compute.
   */
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  public JobsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadContentJobModel = new EntityInsertionAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `jobs`(`tag`,`title`,`description`,`linkUri`,`contentUri`,`channelIds`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        // Bind positions 1 to 6 follow the column list in createQuery; changing one without the
        // other would store fields in the wrong columns.
        ProfileDao_Impl.bindString(stmt, 1, value.tag);
        ProfileDao_Impl.bindString(stmt, 2, value.title);
        ProfileDao_Impl.bindString(stmt, 3, value.description);
        ProfileDao_Impl.bindString(stmt, 4, value.linkUri);
        ProfileDao_Impl.bindString(stmt, 5, value.contentUri);
        // channelIds is bound as one string; compute turns it back into the array with
        // fromStringStringArray.
        ProfileDao_Impl.bindString(stmt, 6, __roomTypeConverter.toStringStringArray(value.channelIds));
      }
    };
    // One compiled DELETE is shared across calls; every acquire must be paired with a release.
    this.__preparedStmtOfRemoveJob = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM jobs WHERE tag = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UploadContentJobModel job) {
    // The insert commits only if setTransactionSuccessful is reached; an exception skips that
    // step, and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadContentJobModel.insert(job);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeJob(final String jobId) {
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveJob.acquire();
    __db.beginTransaction();
    try {
      ProfileDao_Impl.bindString(_stmt, 1, jobId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveJob.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UploadContentJobModel>> getAllJobsLiveData() {
    final String _sql = "SELECT * FROM jobs";
    // Zero bind arguments, since the query has no placeholders; this statement is reused by every
    // recompute and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UploadContentJobModel>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<UploadContentJobModel> compute() {
        // The observer is created on the first compute and kept in a field, so later recomputes do
        // not register it again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("jobs") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() makes ComputableLiveData call compute again, which rereads the table
              // and delivers the new list.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly; the _observer field is the strong
          // reference that keeps it registered while this LiveData lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfLinkUri = _cursor.getColumnIndexOrThrow("linkUri");
          final int _cursorIndexOfContentUri = _cursor.getColumnIndexOrThrow("contentUri");
          final int _cursorIndexOfChannelIds = _cursor.getColumnIndexOrThrow("channelIds");
          // The list is sized from getCount; an empty table yields an empty list, never null.
          final List<UploadContentJobModel> _result = new ArrayList<UploadContentJobModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadContentJobModel _item;
            // Arguments follow UploadContentJobModel's constructor order, with channelIds first
            // and tag last, not the column order.
            _item = new UploadContentJobModel(
                __roomTypeConverter.fromStringStringArray(_cursor.getString(_cursorIndexOfChannelIds)),
                _cursor.getString(_cursorIndexOfTitle),
                _cursor.getString(_cursorIndexOfDescription),
                _cursor.getString(_cursorIndexOfLinkUri),
                _cursor.getString(_cursorIndexOfContentUri),
                _cursor.getString(_cursorIndexOfTag));
            _result.add(_item);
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
