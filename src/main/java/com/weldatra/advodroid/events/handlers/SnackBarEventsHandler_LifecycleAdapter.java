/*
 * Forwards only ON_DESTROY to SnackBarEventsHandler.onActivityDestroy, because that is the only
 * event the handler observes. The onAny pass and all other events do nothing.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class SnackBarEventsHandler_LifecycleAdapter implements GeneratedAdapter {
    public final SnackBarEventsHandler mReceiver;

    public SnackBarEventsHandler_LifecycleAdapter(SnackBarEventsHandler receiver) {
        this.mReceiver = receiver;

    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger the call goes straight through; with one, it runs only if approveCall
            // allows it.
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                mReceiver.onActivityDestroy();
            }
            return;
        }
    }
}
