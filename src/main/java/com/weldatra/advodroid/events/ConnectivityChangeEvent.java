package com.weldatra.advodroid.events;

import com.weldatra.advodroid.api.network.ConnectivityState;

/**
 * Event broadcasted when the device's network connectivity changes.
 */
public class ConnectivityChangeEvent {

    public ConnectivityState mPreviousState;
    public ConnectivityState mCurrentState;

    public ConnectivityChangeEvent(ConnectivityState previousState, ConnectivityState currentState) {
        mPreviousState = previousState;
        mCurrentState = currentState;
    }

    /**
     * True when the device went from no network back to a connected one.
     */
    public boolean isReconnected() {
        return mPreviousState == ConnectivityState.DISCONNECTED && mCurrentState == ConnectivityState.CONNECTED;
    }
}
