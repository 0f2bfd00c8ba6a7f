/*
 * Forwards lifecycle events to an AssistantInteractor, acting only on ON_DESTROY, which it turns
 * into a single onDestroy call.
 */
package com.weldatra.advodroid.assistant;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class AssistantInteractor_LifecycleAdapter implements GeneratedAdapter {
    public final AssistantInteractor mReceiver;

    public AssistantInteractor_LifecycleAdapter(AssistantInteractor receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Events delivered as ON_ANY are ignored because the receiver has no handler for them.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is supplied, onDestroy runs only if the logger approves this call.
            // Without a logger, it always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
