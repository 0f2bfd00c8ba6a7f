/*
 * Fronts FeedDataSource for feed lists, single feed items and per-item flags, and passes paging
 * factory requests on to CardsModelFactory. List fetches pick a feed-type path or a channel path
 * by whether feedType is blank. Bookmark, like, share and attribute changes each load every stored
 * row for a feed item id, change each row in memory, then write the whole list back in one update
 * call. deleteFeed and synchronizeDataBaseFeeds subscribe themselves, while the other operations
 * wait for the caller to subscribe.
 */
package com.weldatra.advodroid.datarepository.feeds;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;

import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@Singleton
public class FeedDataRepository implements FeedRepository {

    public final FeedDataSource feedsDataSource;

    public final CardsModelFactory cardsModelFactory;

    @Inject public FeedDataRepository(FeedDataSource feedsDataSource, CardsModelFactory cardsModelFactory){
        this.feedsDataSource = feedsDataSource;
        this.cardsModelFactory = cardsModelFactory;
    }

    /**
     * Deferred until subscribed and run on the io scheduler; a null channelId makes the data
     * source clear every cached feed instead of one channel's.
     */
    @Override
    public Completable deleteCachedFeed(String channelId) {
        return Completable.fromAction(() -> feedsDataSource.deleteCachedFeed(channelId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Subscribes at once on the io scheduler and returns before the delete runs, so the caller
     * gets no completion or error signal.
     */
    @Override
    public void deleteFeed(String feedItemId) {
        Completable.fromAction(() -> feedsDataSource.deleteFeed(feedItemId))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * A non-blank feedType always wins: ("featured", "c1") goes to fetchFeedItems("featured") and
     * ignores c1, while (" ", "c1") takes the channel path because isNotBlank treats whitespace as
     * blank. No scheduler is set, so the blocking network wait happens on whatever thread
     * subscribes.
     */
    @Override
    public Completable fetchFeed(String feedType, String channelId) {

        if (StringUtils.isNotBlank(feedType))
            return feedsDataSource.fetchFeedItems(feedType);
        else
            return feedsDataSource.fetchFeedForChannel(channelId);
    }

    @Override
    public Single<Feed> fetchFeedItem(String feedItemId) {
        return feedsDataSource.fetchFeedItem(feedItemId);

    }

    /**
     * Same selection rule as fetchFeed, with the cursor forwarded on either path.
     */
    @Override
    public Completable fetchNext(String feedType, String channelId, String cursor) {
        if (StringUtils.isNotBlank(feedType))
            return feedsDataSource.fetchNext(feedType,cursor);
        else
            return feedsDataSource.fetchNextForChannel(channelId,cursor);
    }

    @Override
    public DataSource.Factory<Integer, BaseCardModel> getCardsModelsFactory(String feedType, String channelId, FeedModelConverter converter) {
        return cardsModelFactory.getCardsModelsFactory(feedType,channelId,converter);
    }

    public LiveData<Feed> getFeedLiveData(String feedItemId) {
        return feedsDataSource.getFeedLiveData(feedItemId);
    }

    /**
     * Builds a new list of ids in the order AppStateManger returns the programs; it is empty when
     * no programs are logged in.
     */
    public final List<String> getLoggedInProgramsIds() {
        List<String> loggedInProgramsIds = new ArrayList<>();
        List<Program> loggedIntoPrograms = AppStateManger.getLoggedIntoPrograms();
        for (Program program : loggedIntoPrograms) {
            loggedInProgramsIds.add(program.getId());
        }
        return loggedInProgramsIds;
    }

    /**
     * Every row returned for the id gets the same flag, and all of them are written back in one
     * update after the loop.
     */
    @Override
    public Completable setBookmarkStatus(String feedItemId, boolean isBookmarked) {

        return Completable.fromAction(() -> {
            List<Feed> feeds = feedsDataSource.getAllFeedByFeedItemId(feedItemId);
            for (Feed feed : feeds){
                feed.getAttributes().setIsBookmarked(isBookmarked);
            }
            feedsDataSource.updateFeeds(feeds);

        }).subscribeOn(Schedulers.io());

    }

    /**
     * Like changes go through FeedDataUtil.setLiked rather than a direct attribute setter.
     */
    @Override
    public Completable setLikeStatus(String feedItemId, boolean isLiked) {
        return Completable.fromAction(() -> {
            List<Feed> feeds = feedsDataSource.getAllFeedByFeedItemId(feedItemId);
            for (Feed feed : feeds){
                FeedDataUtil.setLiked(feed,isLiked);
            }
            feedsDataSource.updateFeeds(feeds);

        }).subscribeOn(Schedulers.io());
    }

    /**
     * Appends the network to an existing list, or sets a one-element list when none exists. No
     * subscribeOn is applied here, so the work runs on the subscribing thread.
     */
    @Override
    public Completable setShareStatus(String feedItemId, String network) {

        return Completable.fromAction(() -> {
            List<Feed> feeds = feedsDataSource.getAllFeedByFeedItemId(feedItemId);
            for (Feed feed : feeds){
                if (feed.getAttributes().getSharedToSocialNetworks() != null)
                    feed.getAttributes().getSharedToSocialNetworks().add(network);
                else
                    feed.getAttributes().setSharedToSocialNetworks(Collections.singletonList(network));
            }
            feedsDataSource.updateFeeds(feeds);
        });
    }

    /**
     * Program ids are read inside the action, so they reflect the logged-in programs when it runs
     * on io. Success is ignored and any error is only logged at debug level.
     */
    public void synchronizeDataBaseFeeds() {
        Completable.fromAction(() -> {
            List<String> loggedInProgramsIds = getLoggedInProgramsIds();
            feedsDataSource.synchronizeDataBaseFeeds(loggedInProgramsIds);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(()->{}, Timber::d);


    }

    @Override
    public Single<Feed> translateFeedItem(String feedItemId) {
        return feedsDataSource.fetchTranslatedFeedItem(feedItemId);
    }

    /**
     * Copies the given feed's attributes reference onto every stored row with its feed item id, so
     * all those rows are written with one shared attributes object.
     */
    @Override
    public Completable updateFeed(Feed feed) {
        return Completable.fromAction(() -> {
            List<Feed> feeds = feedsDataSource.getAllFeedByFeedItemId(feed.getFeedItemId());
            for (Feed dbFeed : feeds){
                dbFeed.setAttributes(feed.getAttributes());

            }
            feedsDataSource.updateFeeds(feeds);

        }).subscribeOn(Schedulers.io());

    }
}
