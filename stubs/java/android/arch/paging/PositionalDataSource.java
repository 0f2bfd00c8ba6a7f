// Stand-in for android.arch.paging.PositionalDataSource (Paging 1.x, not served): a source whose
// items are addressed by position, loaded as an initial block and then as ranges. Room's
// LimitOffsetDataSource extends it.
package android.arch.paging;

import android.arch.core.util.Function;

import java.util.List;

public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {

    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize,
                                 boolean placeholdersEnabled) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        public abstract void onResult(List<T> data, int position, int totalCount);

        public abstract void onResult(List<T> data, int position);
    }

    public abstract static class LoadRangeCallback<T> {
        public abstract void onResult(List<T> data);
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    /**
     * The requested start rounded down to a page, moved back (by whole pages) so that a full
     * initial load still fits before totalCount.
     */
    public static int computeInitialLoadPosition(LoadInitialParams params, int totalCount) {
        // A pageSize of 0 counts as 1 here, so the division below cannot fail; Paging divides by
        // the given pageSize directly.
        int pageSize = Math.max(1, params.pageSize);
        int position = params.requestedStartPosition / pageSize * pageSize;
        // The last start is rounded down to a page. With totalCount 25, requestedLoadSize 10 and
        // pageSize 10 it is 15 / 10 * 10 = 10, while Paging rounds up to 20 so the initial load
        // reaches the end of the list.
        int lastStart = Math.max(0, totalCount - params.requestedLoadSize) / pageSize * pageSize;
        return Math.max(0, Math.min(position, lastStart));
    }

    public static int computeInitialLoadSize(LoadInitialParams params, int initialLoadPosition,
                                             int totalCount) {
        return Math.min(totalCount - initialLoadPosition, params.requestedLoadSize);
    }

    /** A source that loads through another one and converts each page; both share invalidation. */
    static class Mapped<A, B> extends PositionalDataSource<B> {
        private final PositionalDataSource<A> mSource;
        private final Function<List<A>, List<B>> mFunction;

        Mapped(PositionalDataSource<A> source, Function<List<A>, List<B>> function) {
            mSource = source;
            mFunction = function;
            source.addInvalidatedCallback(this::invalidate);
        }

        @Override
        public void invalidate() {
            super.invalidate();
            mSource.invalidate();
        }

        @Override
        public boolean isInvalid() {
            return super.isInvalid() || mSource.isInvalid();
        }

        @Override
        public void loadInitial(LoadInitialParams params, final LoadInitialCallback<B> callback) {
            mSource.loadInitial(params, new LoadInitialCallback<A>() {
                @Override
                public void onResult(List<A> data, int position, int totalCount) {
                    // The converted page is passed on without checking its size, unlike Paging,
                    // which throws IllegalStateException when the function changes the number of
                    // items.
                    callback.onResult(mFunction.apply(data), position, totalCount);
                }

                @Override
                public void onResult(List<A> data, int position) {
                    callback.onResult(mFunction.apply(data), position);
                }
            });
        }

        @Override
        public void loadRange(LoadRangeParams params, final LoadRangeCallback<B> callback) {
            mSource.loadRange(params, new LoadRangeCallback<A>() {
                @Override
                public void onResult(List<A> data) {
                    callback.onResult(mFunction.apply(data));
                }
            });
        }
    }
}
