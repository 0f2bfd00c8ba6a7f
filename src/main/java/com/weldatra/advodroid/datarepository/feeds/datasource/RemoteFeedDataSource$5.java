package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorListener;

import io.reactivex.SingleEmitter;

// Error listener that passes followed content fetch failures on to the emitter
public class RemoteFeedDataSource$5 extends ApiErrorListener {

    public final RemoteFeedDataSource source;
    public final SingleEmitter emitter;

    public RemoteFeedDataSource$5(final RemoteFeedDataSource source, final SingleEmitter emitter) {
      this.source = source;
      this.emitter = emitter;
    }

    /**
     * Unlike $1 and $3, the base ApiErrorListener handling is not called; the error only goes to
     * the emitter.
     */
    @Override
    public void onErrorResponse(final VolleyError error) {
        if (emitter != null) {
            if (!emitter.isDisposed()) {
                emitter.onError(error);
            }
        }
    }
}
