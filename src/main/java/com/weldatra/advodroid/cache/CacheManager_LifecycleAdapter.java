/*
 * Routes lifecycle events to CacheManager: only a specific ON_DESTROY event calls onDestroy, and a
 * logger, when one is present, must approve the call first.
 */
package com.weldatra.advodroid.cache;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

class CacheManager_LifecycleAdapter implements GeneratedAdapter {
    final CacheManager mReceiver;

    CacheManager_LifecycleAdapter(CacheManager receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass does nothing, since CacheManager's only handler is for ON_DESTROY.
        if(!onAny) {
            if(event == Lifecycle.Event.ON_DESTROY) {
                // With no logger, the call always goes through.
                if(!hasLogger || logger.approveCall("onDestroy", 1)) {
                    this.mReceiver.onDestroy();
                }
            }

        }
    }
}
