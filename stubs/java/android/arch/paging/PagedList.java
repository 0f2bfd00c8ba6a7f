// Stand-in for android.arch.paging.PagedList (Paging 1.x, not served): a list the size of the
// source, whose items are loaded page by page as positions near them are read (loadAround).
// Unloaded positions hold null placeholders. Loads run on the arch IO executor and land on the
// main thread, where the registered callbacks hear of them.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class PagedList<T> extends AbstractList<T> {

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int mPageSize = -1;
            private int mPrefetchDistance = -1;
            private int mInitialLoadSizeHint = -1;
            private boolean mEnablePlaceholders = true;

            public Builder setPageSize(int pageSize) {
                mPageSize = pageSize;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                mPrefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                mEnablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                mInitialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            /** Unset values follow the page size: prefetch one page, load three first. */
            public Config build() {
                // Unlike Paging 1.x, which also throws when placeholders are disabled and the
                // prefetch distance is 0, this stub accepts that combination.
                if (mPageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                return new Config(mPageSize,
                        mPrefetchDistance < 0 ? mPageSize : mPrefetchDistance,
                        mEnablePlaceholders,
                        mInitialLoadSizeHint < 0 ? mPageSize * 3 : mInitialLoadSizeHint);
            }
        }
    }

    /** Told when the list's first or last item of the source is reached, or the source is empty. */
    public abstract static class BoundaryCallback<T> {
        public void onZeroItemsLoaded() {
        }

        public void onItemAtFrontLoaded(T itemAtFront) {
        }

        public void onItemAtEndLoaded(T itemAtEnd) {
        }
    }

    /**
     * This stub's Callback declares only onChanged. The real PagedList.Callback also declares
     * onInserted and onRemoved.
     */
    public abstract static class Callback {
        public abstract void onChanged(int position, int count);
    }

    private final PositionalDataSource<T> mDataSource;
    private final Config mConfig;
    private final BoundaryCallback<T> mBoundaryCallback;
    private final List<T> mItems;
    private final Set<Integer> mRequestedPages = new HashSet<>();
    private final List<Callback> mCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Runs the initial load on the calling thread, which must not be the main thread when the
     * source reads a database.
     */
    PagedList(PositionalDataSource<T> dataSource, Config config, BoundaryCallback<T> boundaryCallback,
              int initialPosition) {
        mDataSource = dataSource;
        mConfig = config;
        mBoundaryCallback = boundaryCallback;
        final List<T> items = new ArrayList<>();
        dataSource.loadInitial(new PositionalDataSource.LoadInitialParams(initialPosition,
                config.initialLoadSizeHint, config.pageSize, config.enablePlaceholders),
                new PositionalDataSource.LoadInitialCallback<T>() {
                    @Override
                    public void onResult(List<T> data, int position, int totalCount) {
                        // The stub pads to totalCount with nulls even when placeholders are
                        // disabled. The real PagedList then holds no nulls, and its size counts
                        // only the loaded items.
                        items.addAll(Collections.<T>nCopies(totalCount, null));
                        for (int i = 0; i < data.size(); i++) {
                            items.set(position + i, data.get(i));
                        }
                    }

                    @Override
                    public void onResult(List<T> data, int position) {
                        onResult(data, position, position + data.size());
                    }
                });
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) {
                mRequestedPages.add(i / config.pageSize);
            }
        }
        if (items.isEmpty() && boundaryCallback != null) {
            ArchTaskExecutor.getMainThreadExecutor().execute(boundaryCallback::onZeroItemsLoaded);
        }
    }

    @Override
    public T get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    /**
     * The stub ignores previousSnapshot and keeps a strong reference. The real PagedList holds the
     * callback weakly and uses the snapshot to report changes made since that snapshot was taken.
     */
    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        mCallbacks.add(callback);
    }

    public void removeWeakCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * Called when position index is shown: loads every missing page within the prefetch distance
     * and tells the boundary callback when the first or last item is near and loaded.
     */
    public void loadAround(int index) {
        int from = Math.max(0, index - mConfig.prefetchDistance);
        int to = Math.min(size() - 1, index + mConfig.prefetchDistance);
        for (int page = from / mConfig.pageSize; page <= to / mConfig.pageSize && to >= 0; page++) {
            if (mRequestedPages.add(page)) {
                loadPage(page);
            }
        }
        if (mBoundaryCallback == null || size() == 0) {
            return;
        }
        final T first = mItems.get(0);
        final T last = mItems.get(size() - 1);
        if (from == 0 && first != null) {
            ArchTaskExecutor.getMainThreadExecutor().execute(() -> mBoundaryCallback.onItemAtFrontLoaded(first));
        }
        if (to == size() - 1 && last != null) {
            ArchTaskExecutor.getMainThreadExecutor().execute(() -> mBoundaryCallback.onItemAtEndLoaded(last));
        }
    }

    private void loadPage(int page) {
        final int start = page * mConfig.pageSize;
        final int count = Math.min(mConfig.pageSize, size() - start);
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            if (mDataSource.isInvalid()) {
                return;
            }
            mDataSource.loadRange(new PositionalDataSource.LoadRangeParams(start, count),
                    new PositionalDataSource.LoadRangeCallback<T>() {
                        @Override
                        public void onResult(List<T> data) {
                            ArchTaskExecutor.getMainThreadExecutor().execute(() -> onPageLoaded(start, data));
                        }
                    });
        });
    }

    private void onPageLoaded(int start, List<T> data) {
        int count = Math.min(data.size(), size() - start);
        for (int i = 0; i < count; i++) {
            mItems.set(start + i, data.get(i));
        }
        for (Callback callback : mCallbacks) {
            callback.onChanged(start, count);
        }
    }
}
