/*
 * The constructor registers the request with its owner's lifecycle right after the ApiRequest part
 * is built. The ON_DESTROY callback removes that registration and then cancels, so the lifecycle
 * holds no reference to the request after its owner is gone.
 */
package com.weldatra.advodroid.api.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.android.volley.Response;
import com.google.gson.Gson;

/**
 * An ApiRequest that is cancelled when its owner (an activity or fragment) is destroyed, so its
 * listeners never run on a screen that is gone.
 */
public class LifeCycleAwareApiRequest<T> extends ApiRequest<T> implements LifecycleObserver {

    public final LifecycleOwner mLifecycleOwner;

    public LifeCycleAwareApiRequest(LifecycleOwner lifecycleOwner,
                                    String url,
                                    String body,
                                    Class<T> mappingClass,
                                    Gson gson,
                                    String sessionId,
                                    Response.Listener<T> listener,
                                    ApiErrorListener errorListener,
                                    int method,
                                    String tag,
                                    String apiV1Url) {
        super(url, body, mappingClass, gson, sessionId, listener, errorListener, method, tag, apiV1Url);
        mLifecycleOwner = lifecycleOwner;
        // From here on the owner's lifecycle holds this request until onOwnerDestroyed removes it.
        mLifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onOwnerDestroyed() {
        // Removing the observer first releases the lifecycle's hold on this request; cancel then
        // stops Volley from delivering to the listeners.
        mLifecycleOwner.getLifecycle().removeObserver(this);
        cancel();
    }
}
