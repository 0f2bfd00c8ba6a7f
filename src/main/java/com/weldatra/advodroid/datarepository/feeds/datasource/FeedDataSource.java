/*
 * Links RemoteFeedDataSource network calls to the feeds DAO of ApplicationDataBase. List fetches
 * block on the remote Single, prepare the items with FeedDataUtil.initializeFeeds and store them
 * through saveFeeds, which either appends rows or replaces cached ones. Single-item fetches write
 * the fresh attributes, as JSON, into every stored row with that feed item id before emitting the
 * item. No scheduler is set here, so each blocking call runs on the thread that subscribes.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class FeedDataSource {

    public final RemoteFeedDataSource remoteFeedsDataSource;

    public final ApplicationDataBase database;

    @Inject
    public FeedDataSource(ApplicationDataBase database, RemoteFeedDataSource remoteFeedsDataSource) {
        this.database = database;
        this.remoteFeedsDataSource = remoteFeedsDataSource;
    }

    /**
     * A non-null channelId clears only that channel's cache for the current program; null clears
     * every cached feed.
     */
    public void deleteCachedFeed(String channelId) {
        if (channelId != null) {
            database.feedsDao().deleteCachedFeeds(channelId, AppStateManger.getCurrentProgramId());
        } else {
            database.feedsDao().deleteAllCachedFeeds();
        }
    }

    public void deleteFeed(String feedItemId) {
        database.feedsDao().deleteFeedById(feedItemId);
    }

    /**
     * The second argument goes to the remote call in its cursor position and, when non-blank,
     * switches saving to append. fetchFeedItems("featured") passes null, so the page replaces the
     * cache; fetchNext("featured", "abc") passes "abc", so the page is appended.
     */
    public Completable fetchFeed(String feedType, String channelId) {
        return Completable.fromAction(() -> {

            List<Feed> feeds = remoteFeedsDataSource.fetchFeedItems(feedType,null, null, channelId)
                    .blockingGet();

            // Throwing inside fromAction ends the Completable with an error, and nothing is saved.
            if (feeds == null || feeds.isEmpty()) {
                throw new NoSuchElementException();
            }

            boolean isApnd = StringUtils.isNotBlank(channelId);

            FeedDataUtil.initializeFeeds(feeds, isApnd, feedType, null);
            saveFeeds(feeds, isApnd, feedType, null);

        });
    }


    /**
     * The first channel page always replaces that channel's cached rows; the new-content flag is
     * reset only after the save and only if the channel row exists.
     */
    public Completable fetchFeedForChannel(String channelId) {
        return Completable.fromAction(() -> {

            List<Feed> feeds = remoteFeedsDataSource.fetchFeedItems(null,channelId, null, null)
                    .blockingGet();

            if (feeds == null || feeds.isEmpty()) {
                throw new NoSuchElementException();
            }

            FeedDataUtil.initializeFeeds(feeds, false, null, channelId);
            saveFeeds(feeds, false, null, channelId);

            ContentChannel contentChannel = database.contentChannelDao().getContentChannel(channelId);
            if (contentChannel != null) {
                contentChannel.setNewContent(false);
                database.contentChannelDao().update(contentChannel);
            }
        });
    }

    public Single<Feed> fetchFeedItem(String feedItemId) {
        return fetchFeedItem(feedItemId, false);
    }

    public Completable fetchFeedItems(String feedType) {
        return fetchFeed(feedType, null);
    }

    public Completable fetchNext(String feedType, String cursor) {
        return fetchFeed(feedType, cursor);
    }

    public Completable fetchNextForChannel(String channelId, String cursor) {
        return Completable.fromAction(() -> {

            List<Feed> feeds = remoteFeedsDataSource.fetchFeedItems(null,channelId, null, cursor)
                    .blockingGet();

            // A null result saves nothing, but an empty list still reaches saveFeeds, and with a
            // blank cursor it goes to insertAndClearCache.
            if (feeds != null) {
                boolean isApnd = StringUtils.isNotBlank(cursor);

                FeedDataUtil.initializeFeeds(feeds, isApnd, null, channelId);
                saveFeeds(feeds,isApnd,null, channelId);
            }
        });
    }

    public Single<Feed> fetchTranslatedFeedItem(String feedItemId) {
        return fetchFeedItem(feedItemId, true);
    }

    public List<Feed> getAllFeedByFeedItemId(String feedItemId) {
        return database.feedsDao().getAllFeedByFeedItemId(feedItemId);
    }

    public LiveData<Feed> getFeedLiveData(String feedItemId) {
        return database.feedsDao().getFeedLiveData(feedItemId);
    }

    /**
     * Append mode only inserts; otherwise insertAndClearCache also receives the feed type and
     * channel id.
     */
    public void saveFeeds(List<Feed> feeds,boolean isApnd, String feedTypeEndpoint, String channelId) {

        if (isApnd)
            database.feedsDao().insert(feeds);
        else
            database.feedsDao().insertAndClearCache(feeds, feedTypeEndpoint, channelId);

    }

    public void synchronizeDataBaseFeeds(List<String> loggedInProgramsIds) {
        database.synchronizeDataBaseFeeds(loggedInProgramsIds);
    }

    public void updateFeeds(List<Feed> feeds) {
        database.feedsDao().update(feeds);
    }

    /**
     * An exception thrown inside Single.create, including the NoSuchElementException for an empty
     * result, reaches the subscriber as an error. Only the first returned item is used, and its
     * JSON attributes go to every row whose feed item id matches the one in those attributes.
     */
    public final Single<Feed> fetchFeedItem(String feedItemId, boolean translated) {
        return Single.create(emitter -> {
            List<Feed> feeds = remoteFeedsDataSource.fetchFeedItem(feedItemId, translated)
                    .blockingGet();

            if (feeds == null || feeds.isEmpty()) {
                throw new NoSuchElementException();
            }

            Feed feed = feeds.get(0);
            database.feedsDao().updateAllFeedByFeedItemId(JsonUtil.objToString(feed.getAttributes()),
                    feed.getAttributes().getFeedItemId());
            emitter.onSuccess(feed);
        });
    }
}
