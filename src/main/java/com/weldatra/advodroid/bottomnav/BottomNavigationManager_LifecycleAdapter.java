/*
 * Routes lifecycle events to BottomNavigationManager: resume, pause and destroy each call the
 * matching method on the stored receiver, and every other event does nothing. When a logger is
 * supplied, a method runs only if the logger approves a call under that method's name.
 */
package com.weldatra.advodroid.bottomnav;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BottomNavigationManager_LifecycleAdapter implements GeneratedAdapter {
    public final BottomNavigationManager mReceiver;

    public BottomNavigationManager_LifecycleAdapter(BottomNavigationManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handler for the any-event pass, so that pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
                this.mReceiver.onActivityResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                this.mReceiver.onActivityPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                this.mReceiver.onActivityDestroy();
            }
        }
    }
}
