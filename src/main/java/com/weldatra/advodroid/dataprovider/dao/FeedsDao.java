/*
 * Reads and writes feed rows, mostly scoped to the program id that AppStateManger reports at call
 * time. insertAndClearCache and getFeedsDataSource choose the channel scope when channelId is
 * non-null and the filter-type scope otherwise. A writer and a reader that pass the same pair of
 * arguments therefore address the same rows. The remaining queries delete rows by cache flag,
 * program or item id, patch the attributes column, or expose one item as LiveData.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.List;

/**
 * The feed table holds the feed rows of every program, scoped by filter type or by channel.
 */
@Dao
public abstract class FeedsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Feed> feed);

    @Update
    public abstract void update(List<Feed> feed);

    /**
     * A first page replaces what is stored for its scope in the current program: the channel's
     * rows when channelId is set, otherwise the rows of the filter type.
     */
    @Transaction
    public void insertAndClearCache(List<Feed> feeds, String filterType, String channelId) {
        // The program id is read once per call, so the delete and the insert work on one program
        // even if the current program changes during the call.
        String programId = AppStateManger.getCurrentProgramId();
        // A non-null channelId wins even when filterType is also given; filterType is then
        // ignored.
        if (channelId != null) {
            deleteChannelsFeeds(channelId, programId);
        } else {
            deleteAllFeedByType(filterType, programId);
        }
        // The insert follows the delete inside the same transaction, so both commit together or
        // neither does. REPLACE also overwrites any incoming row whose key is still present.
        insert(feeds);
    }

    /**
     * Pages of the current program's feed: a channel's when channelId is set, otherwise the
     * filter type's.
     */
    public DataSource.Factory<Integer, Feed> getFeedsDataSource(String filterType, String channelId) {
        // The factory is bound to the program id current at this call; after a program switch, a
        // new factory is needed to page the new program's rows.
        String programId = AppStateManger.getCurrentProgramId();
        return channelId != null
                ? getFeedsForChannelDataSource(channelId, programId)
                : getFeedsForFilterDataSource(filterType, programId);
    }

    /**
     * Unlike deleteAllFeedByType, this removes only rows flagged cached_feed = 1, within one
     * filter type and program.
     */
    @Query("DELETE FROM feed WHERE filter_type = :filterType AND cached_feed = 1 AND program_id = :programId")
    public abstract void deleteCachedFeeds(String filterType, String programId);

    /**
     * Removes cached rows of every program and filter type at once.
     */
    @Query("DELETE FROM feed WHERE cached_feed = 1")
    public abstract void deleteAllCachedFeeds();

    @Query("DELETE FROM feed WHERE (content_chanel = :channelId OR (cached_feed = 1 AND content_chanel != null)) AND program_id == :programId")
    public abstract void deleteChannelsFeeds(String channelId, String programId);

    /**
     * Removes every row of the filter type in the program, cached or not.
     */
    @Query("DELETE FROM feed WHERE filter_type = :filterType AND program_id == :programId")
    public abstract void deleteAllFeedByType(String filterType, String programId);

    /**
     * Removes all rows of a program regardless of the cache flag.
     */
    @Query("DELETE FROM feed WHERE program_id = :programId")
    public abstract void deleteCachedFeedsForProgramId(String programId);

    @Query("DELETE FROM feed WHERE feed_item_id = :feedItemId")
    public abstract void deleteFeedById(String feedItemId);

    /**
     * Removes the rows of every program whose id is absent from the given list.
     */
    @Query("DELETE FROM feed WHERE program_id NOT IN (:programIds)")
    public abstract void deleteFeedsNotInProgramIdList(List<String> programIds);

    /**
     * Has no LIMIT, so it updates every row with that feed_item_id; getAllFeedByFeedItemId
     * likewise returns all of them.
     */
    @Query("UPDATE feed SET attributes =:attributes WHERE feed_item_id =:feedItemId")
    public abstract void updateAllFeedByFeedItemId(String attributes, String feedItemId);

    /**
     * Without ORDER BY, LIMIT 1 picks an unspecified row when the item id is stored more than
     * once; the LiveData holds null when none exists.
     */
    @Query("SELECT * FROM feed WHERE feed_item_id = :id LIMIT 1")
    public abstract LiveData<Feed> getFeedLiveData(String id);

    @Query("SELECT * FROM feed WHERE feed_item_id =:id")
    public abstract List<Feed> getAllFeedByFeedItemId(String id);

    /**
     * Room turns the result into a paged source that is invalidated when the feed table changes.
     */
    @Query("SELECT * FROM feed WHERE filter_type = :filterType AND program_id = :programId")
    public abstract DataSource.Factory<Integer, Feed> getFeedsForFilterDataSource(String filterType, String programId);

    @Query("SELECT * FROM feed WHERE content_chanel = :channelId AND program_id = :programId")
    public abstract DataSource.Factory<Integer, Feed> getFeedsForChannelDataSource(String channelId, String programId);
}
