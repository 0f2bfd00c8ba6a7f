/*
 * Routes lifecycle events from a LifecycleOwner to the wrapped SubmissionHandler: only ON_DESTROY
 * is forwarded, to onActivityDestroy.
 */
package com.weldatra.advodroid.submitcontent;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class SubmissionHandler_LifecycleAdapter implements GeneratedAdapter {
    public final SubmissionHandler mReceiver;

    public SubmissionHandler_LifecycleAdapter(SubmissionHandler receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for catch-all observers are dropped, so only the specific-event pass can
        // reach the handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always goes through; with one, the logger's approveCall
            // must allow it first.
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                this.mReceiver.onActivityDestroy();
            }
        }
    }
}
