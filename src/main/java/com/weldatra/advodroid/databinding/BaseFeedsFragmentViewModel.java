/*
 * Declares the binding for a feed screen: fixed references to the feed list, the empty view, the
 * progress bar and the state container. It also holds an observable loading flag, which an
 * implementation must accept through the abstract setter.
 */
package com.weldatra.advodroid.databinding;

public abstract class BaseFeedsFragmentViewModel extends android.databinding.ViewDataBinding {

    /**
     * Observable loading flag. The implementation re-reads it whenever it changes and shows or
     * hides the loading row to match.
     */
    public android.databinding.ObservableBoolean mLoadingNewFeeds;
    public final android.support.v7.widget.RecyclerView feed;
    public final android.widget.LinearLayout feedEmptyView;
    public final android.widget.ProgressBar loading;
    public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;

    /**
     * The view arguments are stored as given. localFieldCount sets how many observable slots the
     * base class tracks.
     */
    public BaseFeedsFragmentViewModel(Object bindingComponent, android.view.View root, int localFieldCount
        , android.support.v7.widget.RecyclerView feed
        , android.widget.LinearLayout feedEmptyView
        , android.widget.ProgressBar loading
        , com.weldatra.advodroid.customviews.SCMultiStateView multiState
    ) {
        super(bindingComponent, root, localFieldCount);
        this.feed = feed;
        this.feedEmptyView = feedEmptyView;
        this.loading = loading;
        this.multiState = multiState;
    }

    public abstract void setLoadingNewFeeds(android.databinding.ObservableBoolean loadingNewFeeds);

}
