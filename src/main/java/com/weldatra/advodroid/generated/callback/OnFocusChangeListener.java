/*
 * Forwards a focus change to a shared Listener with a fixed source id, the view and its new focus
 * state. One listener can then handle several views and tell them apart by the id it receives.
 */
package com.weldatra.advodroid.generated.callback;

public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onFocusChange(android.view.View callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnFocusChange(mSourceId, callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        public void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1);
    }
}
