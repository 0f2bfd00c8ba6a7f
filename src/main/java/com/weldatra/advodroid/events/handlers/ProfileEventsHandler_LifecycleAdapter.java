/*
 * Forwards lifecycle events to a ProfileEventsHandler. ON_RESUME calls onActivityResume, ON_PAUSE
 * calls onActivityPause and ON_DESTROY calls onActivityDestroy, while the onAny pass and any other
 * event are ignored.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ProfileEventsHandler_LifecycleAdapter implements GeneratedAdapter {
    public final ProfileEventsHandler mReceiver;

    public ProfileEventsHandler_LifecycleAdapter(ProfileEventsHandler receiver) {
        this.mReceiver = receiver;

    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass returns at once, so each handler method runs only on its own event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the call always goes ahead; with one, approveCall decides whether it
            // does.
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
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                mReceiver.onActivityDestroy();
            }
            return;
        }
    }
}
