package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorListener;

import io.reactivex.SingleEmitter;

// Error listener that passes feed fetch failures on to the emitter
public class RemoteFeedDataSource$1 extends ApiErrorListener {
   public final RemoteFeedDataSource source;
   public final SingleEmitter emitter;

   public RemoteFeedDataSource$1(final RemoteFeedDataSource source, final SingleEmitter emitter) {
     this.source = source;
     this.emitter = emitter;
   }

   /**
    * Lets the base ApiErrorListener handle the error first, then fails the Single unless it was
    * already disposed.
    */
   @Override
   public void onErrorResponse(final VolleyError error) {
     super.onErrorResponse(error);
     if (this.emitter != null && !this.emitter.isDisposed()) {
        this.emitter.onError(error);
     }
   }
}
