/*
 * Routes lifecycle events to BaseFeedsLoadingManager. Only ON_DESTROY reaches it, by calling
 * onDestroy, and any-event passes are ignored. When a logger is given, the call runs only if the
 * logger approves it.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BaseFeedsLoadingManager_LifecycleAdapter implements GeneratedAdapter {

    public final BaseFeedsLoadingManager mReceiver;

    public BaseFeedsLoadingManager_LifecycleAdapter(BaseFeedsLoadingManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The manager has no handler for every event, so the any-event pass has nothing to call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger the call always runs; with one, the logger's approval decides whether
            // onDestroy runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
