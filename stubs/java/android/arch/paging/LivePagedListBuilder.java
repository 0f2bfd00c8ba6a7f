// Stand-in for android.arch.paging.LivePagedListBuilder (Paging 1.x, not served): a LiveData of
// PagedLists over a DataSource.Factory. Each time the current source is invalidated (Room does so
// when its tables change) a new source and list are made on the arch IO executor.
package android.arch.paging;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private final PagedList.Config mConfig;
    private PagedList.BoundaryCallback<Value> mBoundaryCallback;
    private Key mInitialLoadKey;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        mDataSourceFactory = dataSourceFactory;
        mConfig = config;
    }

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    public LivePagedListBuilder<Key, Value> setInitialLoadKey(Key key) {
        mInitialLoadKey = key;
        return this;
    }

    public LivePagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        mBoundaryCallback = boundaryCallback;
        return this;
    }

    /** Only position keys exist here: the initial key is the position to load first. */
    public LiveData<PagedList<Value>> build() {
        final int initialPosition = mInitialLoadKey instanceof Integer ? (Integer) mInitialLoadKey : 0;
        return new ComputableLiveData<PagedList<Value>>() {
            @Override
            @SuppressWarnings("unchecked")
            protected PagedList<Value> compute() {
                PositionalDataSource<Value> source = (PositionalDataSource<Value>) mDataSourceFactory.create();
                source.addInvalidatedCallback(this::invalidate);
                return new PagedList<>(source, mConfig, mBoundaryCallback, initialPosition);
            }
        }.getLiveData();
    }
}
