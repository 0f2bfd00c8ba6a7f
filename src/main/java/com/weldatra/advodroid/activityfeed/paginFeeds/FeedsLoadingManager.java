/*
 * Drives a paged card feed filtered by type and/or channel. The constructor injects the
 * repository, registers with the activity lifecycle, sets a 20-item page configuration and starts
 * initFeeds, which builds the LiveData paged list from the repository's factory and then refreshes
 * the first page from the server. Loading more happens from the boundary callback: when the last
 * loaded card appears, loadRange asks the repository for items after it. lastItemId is shared by
 * the callback, the refresh and loadRange so that the same end card triggers only one request at a
 * time.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.support.v4.app.FragmentActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class FeedsLoadingManager extends BaseFeedsLoadingManager {
    @Inject
    public FeedRepository mFeedRepository;

    public FragmentActivity mActivity;
    public String mChannelId;
    public String mLocation;
    public String mUserId;
    public FeedFilter currentFilter;
    public String lastItemId;

    /**
     * Injection has to come first because initFeeds reads mFeedRepository, and the fields must be
     * set before initFeeds because the factory and callback read them.
     */
    public FeedsLoadingManager(ItemsLoadListener listener, FragmentActivity activity, FeedFilter currentFilter, String channelId, String location, String userId) {
        super(listener);
        WeldaTraApplication.getInstance().component().inject(this);
        activity.getLifecycle().addObserver(this);
        mActivity = activity;
        mChannelId = channelId;
        mLocation = location;
        mUserId = userId;
        this.currentFilter = currentFilter;

        // Pages of 20 with placeholders; the end boundary is approached once fewer than 10 items
        // remain beyond the visible ones.
        mPagedListConfiguration = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(20)
                .setInitialLoadSizeHint(20)
                .setPrefetchDistance(10)
                .build();

        initFeeds();
    }

    @Override
    public void fetchFeedFromServer() {
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // listener and the flags are touched only there.
        compositeDisposable.add(
                mFeedRepository.fetchFeed(currentFilter != null ? currentFilter.getType() : null, mChannelId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            Timber.d("feeds updated");
                            // The refreshed list ends at its first page again, so its end loads the next one anew
                            lastItemId = null;
                            setRefreshing(false);
                            setFetched(true);
                        }, e -> {
                            // An empty result is reported as a load with null items rather than as
                            // an error; refreshing is cleared on both paths, but fetched is set
                            // only on success.
                            if (e instanceof NoSuchElementException) {
                                mItemsLoadListener.onItemsLoaded(null);
                            } else {
                                mItemsLoadListener.onLoadError(e.getMessage());
                                Timber.d("feeds update error");
                            }
                            setRefreshing(false);
                        })
        );
    }

    public void initFeeds() {
        initPagedListList();
        fetchFeedFromServer();
    }

    public void initPagedListList() {
        setLoading(false);

        // At least one of the filter or channel must be given; otherwise building stops with an
        // exception.
        if (currentFilter == null && mChannelId == null) {
            throw new IllegalArgumentException("Should be init atliast one of parameters");
        }

        // The data-source factory gets a converter built from the activity, channel, location and
        // user, so cards are produced already turned into display models.
        LivePagedListBuilder builder = new LivePagedListBuilder(mFeedRepository.getCardsModelsFactory(currentFilter != null ? currentFilter.getType() : null, mChannelId, new FeedModelConverter(mActivity, mChannelId, mLocation, mUserId)), mPagedListConfiguration);
        builder.setBoundaryCallback(new PagedList.BoundaryCallback<BaseCardModel>() {
            @Override
            public void onZeroItemsLoaded() {
                super.onZeroItemsLoaded();
            }

            @Override
            public void onItemAtFrontLoaded(BaseCardModel itemAtFront) {
                super.onItemAtFrontLoaded(itemAtFront);
            }

            @Override
            public void onItemAtEndLoaded(BaseCardModel itemAtEnd) {
                // The callback may fire again for the same end card, so a request is sent only
                // when the end id differs from the last one requested. Example: end "a" loads and
                // stores "a"; a repeat for "a" is skipped; a later end "b" loads again. Filters
                // without pagination never load more.
                super.onItemAtEndLoaded(itemAtEnd);
                //load more
                if ((currentFilter == null || currentFilter.isPaginationSupported()) &&
                        !StringUtils.equals(lastItemId, itemAtEnd.getCardId())) {
                    loadRange(itemAtEnd.getCardId());
                    // Stored right after subscribing; the error handler runs later on the main
                    // thread, so it sees this value.
                    lastItemId = itemAtEnd.getCardId();
                }
            }
        });
        builder.setInitialLoadKey(0);

        mPagedCardsModelListLiveData = builder.build();
    }

    public void loadRange(String itemId) {
        // The loading flag is cleared on success and on error. Errors are reported and the end may load again.
        setLoading(true);
        compositeDisposable.add(
                mFeedRepository.fetchNext(currentFilter != null ? currentFilter.getType() : null, mChannelId, itemId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            Timber.d("next feeds loaded");
                            setLoading(false);
                        }, e -> {
                            Timber.d("next feeds loading error");
                            // Cleared only if no newer end was requested since, so an old failure
                            // for "a" does not reset a pending "b".
                            if (StringUtils.equals(lastItemId, itemId)) {
                                lastItemId = null;
                            }
                            mItemsLoadListener.onLoadError(e.getMessage());
                            setLoading(false);
                        })
        );
    }
}
