/*
 * Forwards lifecycle events to a CopyDialogHandler. ON_RESUME calls onActivityResume and ON_PAUSE
 * calls onActivityPause, while the onAny pass and every other event do nothing.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class CopyDialogHandler_LifecycleAdapter implements GeneratedAdapter {
    public final CopyDialogHandler mReceiver;

    public CopyDialogHandler_LifecycleAdapter(CopyDialogHandler receiver) {
        this.mReceiver = receiver;

    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Returning on the onAny pass keeps each handler method from firing a second time for the
        // same event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the call goes straight through; with one, the method runs only if
            // approveCall allows it.
            if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
                mReceiver.onActivityResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                mReceiver.onActivityPause();
            }
            return;
        }
    }
}
