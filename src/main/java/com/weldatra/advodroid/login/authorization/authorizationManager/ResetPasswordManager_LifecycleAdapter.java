/*
 * Forwards lifecycle events to a ResetPasswordManager: ON_RESUME calls onActivityResumed and
 * ON_PAUSE calls onActivityPaused. Every other event does nothing, and so does any dispatch
 * flagged onAny.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ResetPasswordManager_LifecycleAdapter implements GeneratedAdapter {

    public final ResetPasswordManager mReceiver;

    public ResetPasswordManager_LifecycleAdapter(ResetPasswordManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                                    MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, approveCall decides whether the method runs, which keeps the same
            // method from being called twice in one dispatch. A null logger skips that check and
            // the method always runs.
            if (!hasLogger || logger.approveCall("onActivityResumed", 1)) {
                mReceiver.onActivityResumed();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPaused", 1)) {
                mReceiver.onActivityPaused();
            }
            return;
        }
    }
}
