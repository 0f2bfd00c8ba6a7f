/*
 * Stores, queries and deletes `Feed` rows in the Room `feed` table by implementing the abstract
 * `FeedsDao`. The constructor builds one statement helper per write: entity adapters that bind
 * every `Feed` field for insert, update and delete, plus fixed-SQL shared statements for the bulk
 * deletes and the attributes update. Each write method acquires its helper, binds arguments, runs
 * it inside a database transaction and releases it in `finally`. Read methods turn cursor rows
 * back into `Feed` objects, with `attributes` passing through `RoomTypeConverter` in both
 * directions. Reads are offered as a one-shot list, a `LiveData` that re-queries when the table
 * changes, and paging factories.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared with raw types, so calls such as `insert(feed)` on them are
 * unchecked; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class FeedsDao_Impl extends FeedsDao {
  /**
   * The single database every adapter, statement and query here is bound to; all transactions
   * below are opened and closed on it.
   */
  public final RoomDatabase __db;

  /**
   * Builds the ten-column `INSERT OR REPLACE` used by `insert`. On a unique-key conflict the
   * existing row is removed and the new one written, so re-inserting a feed with an existing `_id`
   * overwrites it rather than failing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfFeed;

  /**
   * Deletes one row matched by `_id`, binding only the primary key of the given `Feed`.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfFeed;

  /**
   * Builds the `UPDATE OR ABORT` used by `update`; a constraint conflict aborts the statement
   * instead of replacing rows.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfFeed;

  /**
   * Each shared statement holds one compiled SQL string that is reused across calls; `acquire`
   * hands out the cached statement and `release` returns it, so every acquire must be paired with
   * a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCachedFeeds;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCachedFeeds;

  public final SharedSQLiteStatement __preparedStmtOfDeleteChannelsFeeds;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllFeedByType;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCachedFeedsForProgramId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFeedById;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAllFeedByFeedItemId;

  /**
   * Converts the `attributes` value to a string when writing and back when reading; the same
   * instance serves every adapter and query in this class.
   */
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  public FeedsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used in `bind` below: index 1 is `_id`, 9
        // is `attributes`, 10 is `feed_item_id`. Adding or moving a column means changing both
        // together.
        return "INSERT OR REPLACE INTO `feed`(`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        // Nullable strings are bound with `bindNull` rather than passed to `bindString`, because
        // Android's statement binding rejects a null string argument.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false; the read paths turn them
        // back with `!= 0`.
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        // The attributes object is serialised to a string first; if the converter returns null,
        // the column is stored as SQL NULL.
        final String _tmp_2 = __roomTypeConverter.fromStringFeedsAttributes(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
      }
    };
    this.__deletionAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the other fields of the passed `Feed` do not affect
        // which row is removed.
        return "DELETE FROM `feed` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten for the SET list in the same order as the insert, plus the
        // `_id` in the WHERE clause.
        return "UPDATE OR ABORT `feed` SET `_id` = ?,`filter_type` = ?,`featured` = ?,`program_id` = ?,`published_at` = ?,`content_chanel` = ?,`cached_feed` = ?,`type` = ?,`attributes` = ?,`feed_item_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final String _tmp_2 = __roomTypeConverter.fromStringFeedsAttributes(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
        // The WHERE key comes from the same getter as the SET value at index 1, so this update can
        // never change a row's `_id`; a `Feed` whose key matches no row updates nothing.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given filter type across all programs, unlike the
        // `deleteAllFeedByType` statement, which also restricts to one `program_id`.
        final String _query = "DELETE FROM feed WHERE filter_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachedFeeds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows flagged `cached_feed = 1` are removed; non-cached rows of the same filter type
        // and program stay.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND cached_feed = 1 AND program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCachedFeeds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments and clears cached rows of every filter type and program at once.
        final String _query = "DELETE FROM feed WHERE cached_feed = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChannelsFeeds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The program_id check applies to both branches, so only rows of the current program are
        // deleted.
        final String _query = "DELETE FROM feed WHERE (content_chanel = ? OR (cached_feed = 1 AND content_chanel != null)) AND program_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFeedByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes cached and non-cached rows alike, as long as both the filter type and the
        // program match.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND program_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachedFeedsForProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite the statement name, this filters only on `program_id`, so every row of that
        // program is removed whatever its `cached_feed` flag.
        final String _query = "DELETE FROM feed WHERE program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFeedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `feed_item_id` is not the primary key, so one call can remove several rows that share
        // the same item id.
        final String _query = "DELETE FROM feed WHERE feed_item_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllFeedByFeedItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The attributes string is bound as given, without `RoomTypeConverter`, so callers must
        // pass the already serialised form the column holds.
        final String _query = "UPDATE feed SET attributes =? WHERE feed_item_id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Feed> feed) {
    // The whole list is written in one transaction: if any row throws, `endTransaction` runs
    // without the success mark and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndClearCache(final List<Feed> feeds, final String filterType,
      final String programId) {
    __db.beginTransaction();
    try {
      // Runs the superclass logic inside this transaction, so the nested inserts and deletes it
      // makes commit or roll back as one unit.
      super.insertAndClearCache(feeds, filterType, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Feed> feed) {
    __db.beginTransaction();
    try {
      // `handleMultiple` runs the update once per element inside this transaction; an element
      // whose `_id` matches no row changes nothing and raises no error.
      __updateAdapterOfFeed.handleMultiple(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCachedFeeds(final String filterType, final String programId) {
    // The statement is acquired before the transaction starts and released in `finally` after
    // `endTransaction`, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedFeeds.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument binds SQL NULL, and `filter_type = NULL` is never true, so a null filter
      // type deletes nothing.
      if (filterType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filterType);
      }
      _argIndex = 2;
      if (programId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, programId);
      }
      // The deleted-row count returned here is discarded; the method reports nothing to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachedFeeds.release(_stmt);
    }
  }

  @Override
  public void deleteAllCachedFeeds() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCachedFeeds.acquire();
    __db.beginTransaction();
    try {
      // No arguments are bound, so the compiled statement is executed as is.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCachedFeeds.release(_stmt);
    }
  }

  @Override
  public void deleteChannelsFeeds(final String channelId, final String programId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannelsFeeds.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 fills the `content_chanel = ?` test and index 2 the `program_id == ?` test, in the
      // order they appear in the SQL.
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      _argIndex = 2;
      if (programId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, programId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChannelsFeeds.release(_stmt);
    }
  }

  @Override
  public void deleteAllFeedByType(final String filterType, final String programId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFeedByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // With a null filter type or program id, the equality test is never true and no row is
      // removed.
      if (filterType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filterType);
      }
      _argIndex = 2;
      if (programId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, programId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFeedByType.release(_stmt);
    }
  }

  @Override
  public void deleteCachedFeedsForProgramId(final String programId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedFeedsForProgramId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null program id deletes nothing, because `program_id = NULL` never matches, even rows
      // whose `program_id` is NULL.
      if (programId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, programId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachedFeedsForProgramId.release(_stmt);
    }
  }

  @Override
  public void deleteFeedById(final String feedItemId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeedById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The id is matched against `feed_item_id`, not `_id`.
      if (feedItemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, feedItemId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFeedById.release(_stmt);
    }
  }

  @Override
  public void deleteFeedsNotInProgramIdList(final List<String> programIds) {
    // The placeholder count depends on the list size, so the SQL is built and compiled on every
    // call instead of using a shared statement. For three ids it becomes `DELETE FROM feed WHERE
    // program_id NOT IN (?,?,?)`.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM feed WHERE program_id NOT IN (");
    final int _inputSize = programIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds each id at positions 1..n in list order. If any element is null, `NOT IN` is never
    // true for a row, so nothing is deleted; rows whose own `program_id` is NULL are never deleted
    // either.
    for (String _item : programIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllFeedByFeedItemId(final String attributes, final String feedItemId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllFeedByFeedItemId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 is the SET value and index 2 the WHERE key, matching the order of `?` in the
      // UPDATE text.
      if (attributes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, attributes);
      }
      _argIndex = 2;
      if (feedItemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, feedItemId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllFeedByFeedItemId.release(_stmt);
    }
  }

  @Override
  public LiveData<Feed> getFeedLiveData(final String id) {
    // `LIMIT 1` keeps one row even when several share the same `feed_item_id`; which one is left
    // to SQLite.
    final String _sql = "SELECT * FROM feed WHERE feed_item_id = ? LIMIT 1";
    // The pooled query is bound once here and then reused by every recompute of the returned
    // `LiveData`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // `ComputableLiveData` runs `compute` off the main thread when the `LiveData` becomes active
    // and again after each `invalidate`, then posts the result to observers.
    return new ComputableLiveData<Feed>() {
      public InvalidationTracker.Observer _observer;

      @Override
      public Feed compute() {
        // The table observer is registered lazily on the first compute and only once; later
        // recomputes reuse it.
        if (_observer == null) {
          // Any write to the `feed` table, not only to the watched row, invalidates the data and
          // triggers a new query.
          _observer = new InvalidationTracker.Observer("feed") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // A weak registration keeps the invalidation tracker from holding this `LiveData` alive
          // once nothing else references it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a fresh cursor on the same bound query and closes it in `finally`.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per cursor; a missing column throws
          // instead of silently reading the wrong field.
          final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfFilterType = _cursor.getColumnIndexOrThrow("filter_type");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
          final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("program_id");
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("published_at");
          final int _cursorIndexOfContentChanel = _cursor.getColumnIndexOrThrow("content_chanel");
          final int _cursorIndexOfCachedFeed = _cursor.getColumnIndexOrThrow("cached_feed");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfFeedItemId = _cursor.getColumnIndexOrThrow("feed_item_id");
          final Feed _result;
          // An empty result yields null, so observers receive null when no row has this
          // `feed_item_id`, including after the row is deleted.
          if(_cursor.moveToFirst()) {
            _result = new Feed();
            final String _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            _result.setPrimaryKey(_tmpPrimaryKey);
            final String _tmpFilterType;
            _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
            _result.setFilterType(_tmpFilterType);
            final boolean _tmpFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            // Any nonzero stored value reads as true, mirroring the 1/0 written on insert.
            _tmpFeatured = _tmp != 0;
            _result.setFeatured(_tmpFeatured);
            final String _tmpProgramId;
            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            _result.setProgramId(_tmpProgramId);
            final String _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            _result.setPublishedAt(_tmpPublishedAt);
            final String _tmpContentChanel;
            _tmpContentChanel = _cursor.getString(_cursorIndexOfContentChanel);
            _result.setContentChanel(_tmpContentChanel);
            final boolean _tmpCachedFeed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCachedFeed);
            _tmpCachedFeed = _tmp_1 != 0;
            _result.setCachedFeed(_tmpCachedFeed);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAttributes);
            // The stored string goes back through the converter to rebuild the attributes object
            // that `setAttributes` expects.
            _result.setAttributes(__roomTypeConverter.toStringFeedsAttributes(_tmp_2));
            final String _tmpFeedItemId;
            _tmpFeedItemId = _cursor.getString(_cursorIndexOfFeedItemId);
            _result.setFeedItemId(_tmpFeedItemId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused for every recompute, so it is only released once the LiveData is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Feed> getAllFeedByFeedItemId(final String id) {
    // A synchronous query that returns every row with the given item id; unlike `getFeedLiveData`,
    // it is not limited to one row.
    final String _sql = "SELECT * FROM feed WHERE feed_item_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfFilterType = _cursor.getColumnIndexOrThrow("filter_type");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("program_id");
      final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("published_at");
      final int _cursorIndexOfContentChanel = _cursor.getColumnIndexOrThrow("content_chanel");
      final int _cursorIndexOfCachedFeed = _cursor.getColumnIndexOrThrow("cached_feed");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfFeedItemId = _cursor.getColumnIndexOrThrow("feed_item_id");
      // Pre-sizes the list to the cursor's row count; the result is empty, not null, when nothing
      // matches.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      // `moveToNext` starts before the first row, so the loop visits each row once and stops at
      // the end.
      while(_cursor.moveToNext()) {
        final Feed _item;
        _item = new Feed();
        final String _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        _item.setPrimaryKey(_tmpPrimaryKey);
        final String _tmpFilterType;
        _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        _item.setFilterType(_tmpFilterType);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final String _tmpProgramId;
        _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        _item.setProgramId(_tmpProgramId);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpContentChanel;
        _tmpContentChanel = _cursor.getString(_cursorIndexOfContentChanel);
        _item.setContentChanel(_tmpContentChanel);
        final boolean _tmpCachedFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCachedFeed);
        _tmpCachedFeed = _tmp_1 != 0;
        _item.setCachedFeed(_tmpCachedFeed);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAttributes);
        _item.setAttributes(__roomTypeConverter.toStringFeedsAttributes(_tmp_2));
        final String _tmpFeedItemId;
        _tmpFeedItemId = _cursor.getString(_cursorIndexOfFeedItemId);
        _item.setFeedItemId(_tmpFeedItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both cursor and pooled query are released in `finally`, since this one-shot query is not
      // reused after returning.
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Feed> getFeedsForFilterDataSource(final String filterType,
      final String programId) {
    // The arguments are bound once when the factory is built, so every data source it creates
    // pages through the same filter and program.
    final String _sql = "SELECT * FROM feed WHERE filter_type = ? AND program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // Paging calls `create` for each new data source, for example after the previous one is
    // invalidated; all of them share the `_statement` bound above.
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        // `LimitOffsetDataSource` counts the rows, wraps the query with LIMIT and OFFSET for each
        // page and invalidates itself when the `feed` table changes; `false` means page loads are
        // not wrapped in a transaction.
        return new LimitOffsetDataSource<Feed>(__db, _statement, false, "feed") {
          @Override
          public List<Feed> convertRows(Cursor cursor) {
            final int _cursorIndexOfPrimaryKey = cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfFilterType = cursor.getColumnIndexOrThrow("filter_type");
            final int _cursorIndexOfFeatured = cursor.getColumnIndexOrThrow("featured");
            final int _cursorIndexOfProgramId = cursor.getColumnIndexOrThrow("program_id");
            final int _cursorIndexOfPublishedAt = cursor.getColumnIndexOrThrow("published_at");
            final int _cursorIndexOfContentChanel = cursor.getColumnIndexOrThrow("content_chanel");
            final int _cursorIndexOfCachedFeed = cursor.getColumnIndexOrThrow("cached_feed");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfAttributes = cursor.getColumnIndexOrThrow("attributes");
            final int _cursorIndexOfFeedItemId = cursor.getColumnIndexOrThrow("feed_item_id");
            final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Feed _item;
              _item = new Feed();
              final String _tmpPrimaryKey;
              _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
              _item.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpFilterType;
              _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
              _item.setFilterType(_tmpFilterType);
              final boolean _tmpFeatured;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFeatured);
              _tmpFeatured = _tmp != 0;
              _item.setFeatured(_tmpFeatured);
              final String _tmpProgramId;
              _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
              _item.setProgramId(_tmpProgramId);
              final String _tmpPublishedAt;
              _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
              _item.setPublishedAt(_tmpPublishedAt);
              final String _tmpContentChanel;
              _tmpContentChanel = cursor.getString(_cursorIndexOfContentChanel);
              _item.setContentChanel(_tmpContentChanel);
              final boolean _tmpCachedFeed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfCachedFeed);
              _tmpCachedFeed = _tmp_1 != 0;
              _item.setCachedFeed(_tmpCachedFeed);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
              _item.setAttributes(__roomTypeConverter.toStringFeedsAttributes(_tmp_2));
              final String _tmpFeedItemId;
              _tmpFeedItemId = cursor.getString(_cursorIndexOfFeedItemId);
              _item.setFeedItemId(_tmpFeedItemId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, Feed> getFeedsForChannelDataSource(final String channelId,
      final String programId) {
    // The same paging setup as the filter variant, but rows are selected by `content_chanel`
    // together with `program_id`.
    final String _sql = "SELECT * FROM feed WHERE content_chanel = ? AND program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // Each data source from this factory reuses the statement bound for this channel and program,
    // so changing either means requesting a new factory.
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        // Watching the `feed` table means any insert, update or delete there invalidates the
        // current data source and makes paging create a new one.
        return new LimitOffsetDataSource<Feed>(__db, _statement, false, "feed") {
          @Override
          public List<Feed> convertRows(Cursor cursor) {
            final int _cursorIndexOfPrimaryKey = cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfFilterType = cursor.getColumnIndexOrThrow("filter_type");
            final int _cursorIndexOfFeatured = cursor.getColumnIndexOrThrow("featured");
            final int _cursorIndexOfProgramId = cursor.getColumnIndexOrThrow("program_id");
            final int _cursorIndexOfPublishedAt = cursor.getColumnIndexOrThrow("published_at");
            final int _cursorIndexOfContentChanel = cursor.getColumnIndexOrThrow("content_chanel");
            final int _cursorIndexOfCachedFeed = cursor.getColumnIndexOrThrow("cached_feed");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfAttributes = cursor.getColumnIndexOrThrow("attributes");
            final int _cursorIndexOfFeedItemId = cursor.getColumnIndexOrThrow("feed_item_id");
            final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Feed _item;
              _item = new Feed();
              final String _tmpPrimaryKey;
              _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
              _item.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpFilterType;
              _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
              _item.setFilterType(_tmpFilterType);
              final boolean _tmpFeatured;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFeatured);
              _tmpFeatured = _tmp != 0;
              _item.setFeatured(_tmpFeatured);
              final String _tmpProgramId;
              _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
              _item.setProgramId(_tmpProgramId);
              final String _tmpPublishedAt;
              _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
              _item.setPublishedAt(_tmpPublishedAt);
              final String _tmpContentChanel;
              _tmpContentChanel = cursor.getString(_cursorIndexOfContentChanel);
              _item.setContentChanel(_tmpContentChanel);
              final boolean _tmpCachedFeed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfCachedFeed);
              _tmpCachedFeed = _tmp_1 != 0;
              _item.setCachedFeed(_tmpCachedFeed);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
              _item.setAttributes(__roomTypeConverter.toStringFeedsAttributes(_tmp_2));
              final String _tmpFeedItemId;
              _tmpFeedItemId = cursor.getString(_cursorIndexOfFeedItemId);
              _item.setFeedItemId(_tmpFeedItemId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
