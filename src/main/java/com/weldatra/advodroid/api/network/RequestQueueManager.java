/*
 * Keeps one process-wide pair of Volley request queues built lazily: a main queue with ten network
 * threads over a 20 MB disk cache in a volley folder of the app cache directory, and a two-thread
 * queue using InputStreamNetwork that reuses the main queue's cache. getInstance creates the
 * single instance on first use, and its constructor stores the application context statically
 * before building the main queue, because getRequestQueue needs that context for the cache path.
 */
package com.weldatra.advodroid.api.network;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.InputStreamNetwork;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * A singleton to manage load volley request queue
 */
public class RequestQueueManager {

    public static Context mApplicationContext;
    public static RequestQueueManager mInstance;
    public static final String TAG = WeldaTraApplication.class.getSimpleName();

    public RequestQueue mRequestQueue;
    public RequestQueue mInputStreamRequestQueue;

    public RequestQueueManager(Context context) {
        mApplicationContext = context.getApplicationContext();
        mRequestQueue = getRequestQueue();
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the context argument
     * matters only on that first call and is ignored afterwards.
     */
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestQueueManager(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<?> req, String tag) {
        // A null or empty tag falls back to TAG, the simple name of WeldaTraApplication, so every
        // queued request carries some tag.
        req.setTag(StringUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Cancels every request on the main queue through a filter that accepts all; the input-stream
     * queue is not touched here.
     */
    public void cancelAllRequest() {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public RequestQueue getInputStreamRequestQueue() {
        if (mInputStreamRequestQueue == null) {
            // Share the main queue's cache so one index governs the directory
            OkHttpStack httpStack = new OkHttpStack();
            Cache cache = getRequestQueue().getCache();

            // Set up the new network to use OkHttpStack
            Network network = new InputStreamNetwork(httpStack);
            // Two threads instead of the main queue's ten; calling this also forces the main queue
            // to exist, because its cache is borrowed.
            mInputStreamRequestQueue = new RequestQueue(cache, network, 2);
            mInputStreamRequestQueue.start();
        }
        return mInputStreamRequestQueue;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Instantiate the cache
            OkHttpStack httpStack = new OkHttpStack();
            File cacheDir = new File(mApplicationContext.getCacheDir(), "volley");
            Cache cache = new DiskBasedCache(cacheDir, 20 * 1024 * 1024); // 20MB cap

            // Set up the new network to use OkHttpStack
            Network network = new BasicNetwork(httpStack);
            mRequestQueue = new RequestQueue(cache, network, 10);
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

}
