/*
 * Stores ContentChannel objects in the fifteen-column contentChannel SQLite table through Room and
 * reads them back. The constructor builds one statement helper for each kind of write:
 * insert-or-replace, delete by _id, update by _id, and delete all. Every write method wraps its
 * helper call in a transaction on the shared database handle. Reads come in four shapes over the
 * same column layout: a plain list, a single row by _id, a paging factory that skips one _id, and
 * a LiveData list that reruns its query whenever the table is invalidated. Each reader maps all
 * fifteen columns by name into setters, so a column rename has to be made in the write SQL, both
 * bind bodies and all four readers together.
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
import android.database.Cursor;

import com.weldatra.advodroid.api.model.ContentChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ContentChannelDao_Impl extends ContentChannelDao {
  /**
   * Database handle shared by every adapter, statement and query below. It runs the transactions
   * and owns the invalidation tracker that the LiveData read registers with.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE. On a uniqueness conflict SQLite deletes the clashing
   * row and inserts the new one instead of failing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfContentChannel;

  /**
   * Deletes one row matched on _id. Only the entity's id is bound, so the other field values of
   * the passed object play no part in which row goes.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfContentChannel;

  /**
   * Rewrites all fifteen columns of the row whose _id equals the entity's own id.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfContentChannel;

  /**
   * Reusable DELETE statement for the whole table. Each acquire must be paired with a release so
   * the compiled statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ContentChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentChannel = new EntityInsertionAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the bind indexes below. Slot 1 is _id, 6 and 7 are
        // the newContent and following_status flags, 8 is follower_count, and 13 to 15 are
        // canSubmit, canPublishAsOwner and autoPublish.
        return "INSERT OR REPLACE INTO `contentChannel`(`_id`,`name`,`description`,`background_image_url`,`background_color`,`newContent`,`following_status`,`follower_count`,`last_viewed_feed_item_id`,`sort_index`,`last_published_at`,`last_content_published_at`,`canSubmit`,`canPublishAsOwner`,`autoPublish`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        // Each nullable String is bound as SQL NULL rather than skipped. The same prepared
        // statement is reused for every entity in a list, and SQLite keeps earlier bindings, so a
        // skipped slot would carry over the previous row's value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundColor());
        }
        final int _tmp;
        // Booleans are stored as INTEGER 1 or 0. The readers turn any nonzero value back into
        // true.
        _tmp = value.getNewContent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsFollowingChannel() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // follower_count is bound with bindLong and has no null branch, unlike the String columns.
        // The readers get it back with getInt.
        stmt.bindLong(8, value.getFollowerCount());
        if (value.getLastViewedFeedItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastViewedFeedItemId());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSortIndex());
        }
        if (value.getLastPublishedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastPublishedAt());
        }
        if (value.getLastContentPublisedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastContentPublisedAt());
        }
        final int _tmp_2;
        // The three permission flags follow the same 1/0 encoding and take slots 13 to 15, in the
        // order of the column list.
        _tmp_2 = value.canSubmit() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.canPublishAsOwner() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.autoPublish() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
      }
    };
    this.__deletionAdapterOfContentChannel = new EntityDeletionOrUpdateAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        // If the entity's id is null, `_id = NULL` is never true in SQL, so the delete removes
        // nothing and raises no error.
        return "DELETE FROM `contentChannel` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfContentChannel = new EntityDeletionOrUpdateAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        // The same id is bound both to SET `_id` and to WHERE `_id`, so the key of the matched row
        // stays as it was. OR ABORT makes a constraint violation throw and back out this
        // statement's own changes.
        return "UPDATE OR ABORT `contentChannel` SET `_id` = ?,`name` = ?,`description` = ?,`background_image_url` = ?,`background_color` = ?,`newContent` = ?,`following_status` = ?,`follower_count` = ?,`last_viewed_feed_item_id` = ?,`sort_index` = ?,`last_published_at` = ?,`last_content_published_at` = ?,`canSubmit` = ?,`canPublishAsOwner` = ?,`autoPublish` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        // Slots 1 to 15 mirror the insert binding exactly; only slot 16 is added.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundColor());
        }
        final int _tmp;
        _tmp = value.getNewContent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsFollowingChannel() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getFollowerCount());
        if (value.getLastViewedFeedItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastViewedFeedItemId());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSortIndex());
        }
        if (value.getLastPublishedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastPublishedAt());
        }
        if (value.getLastContentPublisedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastContentPublisedAt());
        }
        final int _tmp_2;
        _tmp_2 = value.canSubmit() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.canPublishAsOwner() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.autoPublish() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        // Slot 16 feeds the WHERE clause. An object with id "a" updates only row "a". An id that
        // is absent from the table, or null (compared as `= NULL`), matches no row, and the update
        // changes nothing without error.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed while the table and its schema remain.
        final String _query = "DELETE FROM contentChannel";
        return _query;
      }
    };
  }

  @Override
  public void clearTable() {
    // The statement is taken before the transaction opens and handed back in finally, after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<ContentChannel> getChannels() {
    // There is no ORDER BY, so the list order is whatever SQLite returns, and callers cannot rely
    // on it.
    final String _sql = "SELECT * FROM contentChannel";
    // The query takes zero bind arguments. The pooled query object is released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on the calling thread and blocks it until every row has been read.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException before any row is read, instead of producing a half-filled
      // object.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
      final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
      final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
      final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
      final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
      final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
      final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
      final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
      final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
      final int _cursorIndexOfCanSubmit = _cursor.getColumnIndexOrThrow("canSubmit");
      final int _cursorIndexOfCanPublishAsOwner = _cursor.getColumnIndexOrThrow("canPublishAsOwner");
      final int _cursorIndexOfAutoPublish = _cursor.getColumnIndexOrThrow("autoPublish");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<ContentChannel> _result = new ArrayList<ContentChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContentChannel _item;
        // A fresh object is made for each row and filled only through setters. ContentChannel
        // therefore needs a no-argument constructor and one setter per column.
        _item = new ContentChannel();
        final String _tmpId;
        // getString returns null for an SQL NULL, which mirrors the bindNull branches on the write
        // side.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        _item.setBackgroundColor(_tmpBackgroundColor);
        final boolean _tmpNewContent;
        // Reads back the 1/0 flag written by the adapters; any nonzero value becomes true.
        _tmpNewContent = _cursor.getInt(_cursorIndexOfNewContent) != 0;
        _item.setNewContent(_tmpNewContent);
        final boolean _tmpIsFollowingChannel;
        _tmpIsFollowingChannel = _cursor.getInt(_cursorIndexOfIsFollowingChannel) != 0;
        // The following_status column feeds setFollowingChannel, which pairs with
        // getIsFollowingChannel on the write side.
        _item.setFollowingChannel(_tmpIsFollowingChannel);
        final int _tmpFollowerCount;
        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        _item.setFollowerCount(_tmpFollowerCount);
        final String _tmpLastViewedFeedItemId;
        _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
        _item.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
        final String _tmpSortIndex;
        _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
        _item.setSortIndex(_tmpSortIndex);
        final String _tmpLastPublishedAt;
        _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
        _item.setLastPublishedAt(_tmpLastPublishedAt);
        final String _tmpLastContentPublisedAt;
        _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
        _item.setLastContentPublisedAt(_tmpLastContentPublisedAt);
        final boolean _tmpCanSubmit;
        _tmpCanSubmit = _cursor.getInt(_cursorIndexOfCanSubmit) != 0;
        _item.setCanSubmit(_tmpCanSubmit);
        final boolean _tmpCanPublishAsOwner;
        _tmpCanPublishAsOwner = _cursor.getInt(_cursorIndexOfCanPublishAsOwner) != 0;
        _item.setCanPublishAsOwner(_tmpCanPublishAsOwner);
        final boolean _tmpAutoPublish;
        _tmpAutoPublish = _cursor.getInt(_cursorIndexOfAutoPublish) != 0;
        _item.setAutoPublish(_tmpAutoPublish);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run even if reading a row throws, so neither the cursor nor the pooled query is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, ContentChannel> getChannelsFactory(String id) {
    // Returns every channel except the one with the given _id. A null id turns the condition into
    // `_id != NULL`, which is never true, so every page comes back empty.
    final String _sql = "SELECT * FROM contentChannel WHERE _id != ?";
    // The argument is bound once, here, when the factory is made. Every DataSource the factory
    // creates later shares this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The paging library calls create() again after each invalidation, so create() builds a new
    // source over the shared statement and keeps no other state.
    return new DataSource.Factory<Integer, ContentChannel>() {
      @Override
      public LimitOffsetDataSource<ContentChannel> create() {
        // LimitOffsetDataSource pages by wrapping the query with LIMIT and OFFSET. It watches the
        // contentChannel table and invalidates itself when that table changes.
        return new LimitOffsetDataSource<ContentChannel>(__db, _statement, false, "contentChannel") {
          @Override
          public List<ContentChannel> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfBackgroundImageUrl = cursor.getColumnIndexOrThrow("background_image_url");
            final int _cursorIndexOfBackgroundColor = cursor.getColumnIndexOrThrow("background_color");
            final int _cursorIndexOfNewContent = cursor.getColumnIndexOrThrow("newContent");
            final int _cursorIndexOfIsFollowingChannel = cursor.getColumnIndexOrThrow("following_status");
            final int _cursorIndexOfFollowerCount = cursor.getColumnIndexOrThrow("follower_count");
            final int _cursorIndexOfLastViewedFeedItemId = cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
            final int _cursorIndexOfSortIndex = cursor.getColumnIndexOrThrow("sort_index");
            final int _cursorIndexOfLastPublishedAt = cursor.getColumnIndexOrThrow("last_published_at");
            final int _cursorIndexOfLastContentPublisedAt = cursor.getColumnIndexOrThrow("last_content_published_at");
            final int _cursorIndexOfCanSubmit = cursor.getColumnIndexOrThrow("canSubmit");
            final int _cursorIndexOfCanPublishAsOwner = cursor.getColumnIndexOrThrow("canPublishAsOwner");
            final int _cursorIndexOfAutoPublish = cursor.getColumnIndexOrThrow("autoPublish");
            // A page with no rows yields an empty list.
            final List<ContentChannel> _result = new ArrayList<ContentChannel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ContentChannel _item;
              _item = new ContentChannel();
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              _item.setDescription(_tmpDescription);
              final String _tmpBackgroundImageUrl;
              _tmpBackgroundImageUrl = cursor.getString(_cursorIndexOfBackgroundImageUrl);
              _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
              final String _tmpBackgroundColor;
              _tmpBackgroundColor = cursor.getString(_cursorIndexOfBackgroundColor);
              _item.setBackgroundColor(_tmpBackgroundColor);
              final boolean _tmpNewContent;
              _tmpNewContent = cursor.getInt(_cursorIndexOfNewContent) != 0;
              _item.setNewContent(_tmpNewContent);
              final boolean _tmpIsFollowingChannel;
              _tmpIsFollowingChannel = cursor.getInt(_cursorIndexOfIsFollowingChannel) != 0;
              _item.setFollowingChannel(_tmpIsFollowingChannel);
              final int _tmpFollowerCount;
              _tmpFollowerCount = cursor.getInt(_cursorIndexOfFollowerCount);
              _item.setFollowerCount(_tmpFollowerCount);
              final String _tmpLastViewedFeedItemId;
              _tmpLastViewedFeedItemId = cursor.getString(_cursorIndexOfLastViewedFeedItemId);
              _item.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
              final String _tmpSortIndex;
              _tmpSortIndex = cursor.getString(_cursorIndexOfSortIndex);
              _item.setSortIndex(_tmpSortIndex);
              final String _tmpLastPublishedAt;
              _tmpLastPublishedAt = cursor.getString(_cursorIndexOfLastPublishedAt);
              _item.setLastPublishedAt(_tmpLastPublishedAt);
              final String _tmpLastContentPublisedAt;
              _tmpLastContentPublisedAt = cursor.getString(_cursorIndexOfLastContentPublisedAt);
              _item.setLastContentPublisedAt(_tmpLastContentPublisedAt);
              final boolean _tmpCanSubmit;
              _tmpCanSubmit = cursor.getInt(_cursorIndexOfCanSubmit) != 0;
              _item.setCanSubmit(_tmpCanSubmit);
              final boolean _tmpCanPublishAsOwner;
              _tmpCanPublishAsOwner = cursor.getInt(_cursorIndexOfCanPublishAsOwner) != 0;
              _item.setCanPublishAsOwner(_tmpCanPublishAsOwner);
              final boolean _tmpAutoPublish;
              _tmpAutoPublish = cursor.getInt(_cursorIndexOfAutoPublish) != 0;
              _item.setAutoPublish(_tmpAutoPublish);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<ContentChannel>> getChannelsLiveData() {
    // Runs the same unfiltered query as getChannels, but observes the table instead of reading it
    // once.
    final String _sql = "SELECT * FROM contentChannel";
    // This pooled query lives as long as the LiveData, because compute reuses it on every refresh.
    // It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ContentChannel>>() {
      // Holds a strong reference to the observer. The tracker keeps it only weakly, so the
      // observer stays registered as long as this LiveData object is reachable.
      public InvalidationTracker.Observer _observer;

      @Override
      public List<ContentChannel> compute() {
        // The observer is registered on the first compute, not at construction. The null check
        // keeps later recomputes from registering a second observer.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("contentChannel") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to contentChannel marks the data stale. ComputableLiveData then reruns
              // compute and pushes a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Only the cursor is closed in this finally, not the statement, because the next recompute
        // needs the statement again.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
          final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
          final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
          final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
          final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
          final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
          final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
          final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
          final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
          final int _cursorIndexOfCanSubmit = _cursor.getColumnIndexOrThrow("canSubmit");
          final int _cursorIndexOfCanPublishAsOwner = _cursor.getColumnIndexOrThrow("canPublishAsOwner");
          final int _cursorIndexOfAutoPublish = _cursor.getColumnIndexOrThrow("autoPublish");
          final List<ContentChannel> _result = new ArrayList<ContentChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentChannel _item;
            _item = new ContentChannel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
            final String _tmpBackgroundColor;
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            _item.setBackgroundColor(_tmpBackgroundColor);
            final boolean _tmpNewContent;
            _tmpNewContent = _cursor.getInt(_cursorIndexOfNewContent) != 0;
            _item.setNewContent(_tmpNewContent);
            final boolean _tmpIsFollowingChannel;
            _tmpIsFollowingChannel = _cursor.getInt(_cursorIndexOfIsFollowingChannel) != 0;
            _item.setFollowingChannel(_tmpIsFollowingChannel);
            final int _tmpFollowerCount;
            _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            _item.setFollowerCount(_tmpFollowerCount);
            final String _tmpLastViewedFeedItemId;
            _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
            _item.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
            final String _tmpSortIndex;
            _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
            _item.setSortIndex(_tmpSortIndex);
            final String _tmpLastPublishedAt;
            _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
            _item.setLastPublishedAt(_tmpLastPublishedAt);
            final String _tmpLastContentPublisedAt;
            _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
            _item.setLastContentPublisedAt(_tmpLastContentPublisedAt);
            final boolean _tmpCanSubmit;
            _tmpCanSubmit = _cursor.getInt(_cursorIndexOfCanSubmit) != 0;
            _item.setCanSubmit(_tmpCanSubmit);
            final boolean _tmpCanPublishAsOwner;
            _tmpCanPublishAsOwner = _cursor.getInt(_cursorIndexOfCanPublishAsOwner) != 0;
            _item.setCanPublishAsOwner(_tmpCanPublishAsOwner);
            final boolean _tmpAutoPublish;
            _tmpAutoPublish = _cursor.getInt(_cursorIndexOfAutoPublish) != 0;
            _item.setAutoPublish(_tmpAutoPublish);
            _result.add(_item);
          }
          // Example: with two rows in the table, observers get a two-element list. An insert
          // through this DAO invalidates the table, compute runs again, and observers receive a
          // three-element list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the garbage collector reclaims this object, since nothing
      // else marks the end of the statement's use.
      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public ContentChannel getContentChannel(String id) {
    // Only the first row the cursor returns is mapped.
    final String _sql = "SELECT * FROM contentChannel WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and `_id = NULL` matches nothing, so the method then returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
      final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
      final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
      final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
      final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
      final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
      final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
      final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
      final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
      final int _cursorIndexOfCanSubmit = _cursor.getColumnIndexOrThrow("canSubmit");
      final int _cursorIndexOfCanPublishAsOwner = _cursor.getColumnIndexOrThrow("canPublishAsOwner");
      final int _cursorIndexOfAutoPublish = _cursor.getColumnIndexOrThrow("autoPublish");
      final ContentChannel _result;
      // moveToFirst is false on an empty result, which leads to the null branch. Any rows after
      // the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ContentChannel();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _result.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        _result.setBackgroundColor(_tmpBackgroundColor);
        final boolean _tmpNewContent;
        _tmpNewContent = _cursor.getInt(_cursorIndexOfNewContent) != 0;
        _result.setNewContent(_tmpNewContent);
        final boolean _tmpIsFollowingChannel;
        _tmpIsFollowingChannel = _cursor.getInt(_cursorIndexOfIsFollowingChannel) != 0;
        _result.setFollowingChannel(_tmpIsFollowingChannel);
        final int _tmpFollowerCount;
        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        _result.setFollowerCount(_tmpFollowerCount);
        final String _tmpLastViewedFeedItemId;
        _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
        _result.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
        final String _tmpSortIndex;
        _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
        _result.setSortIndex(_tmpSortIndex);
        final String _tmpLastPublishedAt;
        _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
        _result.setLastPublishedAt(_tmpLastPublishedAt);
        final String _tmpLastContentPublisedAt;
        _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
        _result.setLastContentPublisedAt(_tmpLastContentPublisedAt);
        final boolean _tmpCanSubmit;
        _tmpCanSubmit = _cursor.getInt(_cursorIndexOfCanSubmit) != 0;
        _result.setCanSubmit(_tmpCanSubmit);
        final boolean _tmpCanPublishAsOwner;
        _tmpCanPublishAsOwner = _cursor.getInt(_cursorIndexOfCanPublishAsOwner) != 0;
        _result.setCanPublishAsOwner(_tmpCanPublishAsOwner);
        final boolean _tmpAutoPublish;
        _tmpAutoPublish = _cursor.getInt(_cursorIndexOfAutoPublish) != 0;
        _result.setAutoPublish(_tmpAutoPublish);
      } else {
        // Callers must handle null for an id that has no stored row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(List<ContentChannel> channelsList) {
    // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call. An empty list commits without
    // writing anything.
    __db.beginTransaction();
    try {
      // Each row goes through the insert-or-replace statement, so a channel that clashes with a
      // stored row on a unique column overwrites that row.
      __insertionAdapterOfContentChannel.insert(channelsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChannelsList(List<ContentChannel> channels) {
    // Opens a transaction around the inherited method. Database work that method does on this
    // thread runs inside it and commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      // An exception from here skips the success mark, so endTransaction rolls back everything
      // done during the call.
      super.updateChannelsList(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ContentChannel... channels) {
    // An empty varargs call still opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      // Each channel is matched by its own _id, and channels with no matching row are passed over
      // without error. A constraint failure throws before the commit and rolls back the updates
      // already made in this call.
      __updateAdapterOfContentChannel.handleMultiple(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
