/*
 * Abstract base for loading paged feed cards. Subclasses implement fetchFeedFromServer. The paging
 * config and the LiveData of paged card lists stay null here until something assigns them, and
 * observers read the LiveData through getPagedCardsModelListLiveData. The refreshing and loading
 * flags are ObservableBooleans, so bound views update whenever the setters change them. As a
 * lifecycle observer, it disposes every subscription in compositeDisposable when its owner is
 * destroyed.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.paging.PagedList;
import android.databinding.ObservableBoolean;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFeedsLoadingManager implements LifecycleObserver {

    public PagedList.Config                           mPagedListConfiguration;
    public LiveData<PagedList<BaseCardModel>>         mPagedCardsModelListLiveData;

    public ItemsLoadListener                          mItemsLoadListener;

    /**
     * A plain flag with no notification to views, unlike the two observable flags below.
     */
    public boolean fetched;
    // Refreshing state
    public ObservableBoolean mRefreshing = new ObservableBoolean();
    public ObservableBoolean mLoading = new ObservableBoolean();

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public abstract void fetchFeedFromServer();

    public BaseFeedsLoadingManager(ItemsLoadListener itemsLoadListener) {
        mItemsLoadListener = itemsLoadListener;
    }

    public LiveData<PagedList<BaseCardModel>> getPagedCardsModelListLiveData() {
        return mPagedCardsModelListLiveData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposal is final: a disposed CompositeDisposable disposes anything added later right
        // away, so this manager cannot load again after ON_DESTROY.
        compositeDisposable.dispose();
    }

    public ObservableBoolean isLoading() {
        return mLoading;
    }

    public ObservableBoolean getRefreshing() {
        return mRefreshing;
    }

    public void setFetched(boolean fetched) {
        this.fetched = fetched;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing.set(refreshing);
    }

    public void setLoading(boolean loading) {
        mLoading.set(loading);
    }
}
