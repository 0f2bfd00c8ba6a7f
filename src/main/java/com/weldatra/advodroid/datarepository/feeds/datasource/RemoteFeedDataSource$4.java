package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.android.volley.Response;
import com.weldatra.advodroid.api.model.FeedResponse;

import io.reactivex.SingleEmitter;

// Response listener that passes the followed content items on to the emitter
public class RemoteFeedDataSource$4 implements Response.Listener<FeedResponse> {

    public final RemoteFeedDataSource source;
    public final SingleEmitter emitter;

    public RemoteFeedDataSource$4(final RemoteFeedDataSource source, final SingleEmitter emitter) {
      this.source = source;
      this.emitter = emitter;
    }

    /**
     * Emits the items directly, with no null or disposal check on the emitter.
     */
    @Override
    public void onResponse(final FeedResponse response) {
        emitter.onSuccess(response.getFeedItems());
    }
}
