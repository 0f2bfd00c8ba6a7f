/*
 * Routes process lifecycle events to WeldaTraApplication without reflection: callMethods calls
 * onActivityResumed, onActivityPaused or onActivityDestroyed for ON_RESUME, ON_PAUSE and
 * ON_DESTROY respectively.
 */
package com.weldatra.advodroid;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to the annotated methods of WeldaTraApplication. The names
 * passed to approveCall must match those method names.
 */
public class WeldaTraApplication_LifecycleAdapter implements GeneratedAdapter {
    public final WeldaTraApplication mReceiver;

    public WeldaTraApplication_LifecycleAdapter(WeldaTraApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls with onAny true, and all other events such as ON_START or ON_STOP, have no effect.
        // When a logger is given, approveCall with type 1 decides whether the method runs, which
        // lets the lifecycle library avoid calling a method twice for one event.
        if(!onAny) {
            if(event == Lifecycle.Event.ON_RESUME) {
                if(!hasLogger || logger.approveCall("onActivityResumed", 1)) {
                    this.mReceiver.onActivityResumed();
                }

            } else {
                if(event == Lifecycle.Event.ON_PAUSE) {
                    if(!hasLogger || logger.approveCall("onActivityPaused", 1)) {
                        this.mReceiver.onActivityPaused();
                    }

                    return;
                }

                if(event == Lifecycle.Event.ON_DESTROY) {
                    if(!hasLogger || logger.approveCall("onActivityDestroyed", 1)) {
                        this.mReceiver.onActivityDestroyed();
                    }

                    return;
                }

            }
        }
    }
}
