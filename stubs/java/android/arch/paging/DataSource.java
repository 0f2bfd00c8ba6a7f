// Stand-in for android.arch.paging.DataSource (Paging 1.x, not served): a source of pages that
// can be invalidated, and the Factory that makes a fresh source after each invalidation.
package android.arch.paging;

import android.arch.core.util.Function;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<Key, Value> {

    public interface InvalidatedCallback {
        void onInvalidated();
    }

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();

        public <ToValue> Factory<Key, ToValue> map(final Function<Value, ToValue> function) {
            return mapByPage(page -> {
                List<ToValue> out = new java.util.ArrayList<>(page.size());
                for (Value value : page) {
                    out.add(function.apply(value));
                }
                return out;
            });
        }

        /** Each page the new sources load is the page of this factory's source, passed through function. */
        public <ToValue> Factory<Key, ToValue> mapByPage(final Function<List<Value>, List<ToValue>> function) {
            final Factory<Key, Value> source = this;
            return new Factory<Key, ToValue>() {
                @Override
                @SuppressWarnings("unchecked")
                public DataSource<Key, ToValue> create() {
                    return (DataSource<Key, ToValue>) new PositionalDataSource.Mapped<>(
                            (PositionalDataSource<Value>) source.create(), function);
                }
            };
        }
    }

    private final AtomicBoolean mInvalid = new AtomicBoolean(false);
    private final List<InvalidatedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public void addInvalidatedCallback(InvalidatedCallback callback) {
        mCallbacks.add(callback);
    }

    /** Marks the source stale once; the callbacks then run on the calling thread. */
    public void invalidate() {
        if (mInvalid.compareAndSet(false, true)) {
            for (InvalidatedCallback callback : mCallbacks) {
                callback.onInvalidated();
            }
        }
    }

    public boolean isInvalid() {
        return mInvalid.get();
    }
}
