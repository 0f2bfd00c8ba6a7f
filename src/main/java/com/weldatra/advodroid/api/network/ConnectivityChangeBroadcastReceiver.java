/*
 * Turns connectivity broadcasts into ConnectivityChangeEvent posts on the default EventBus, but
 * only when the state flips between CONNECTED and DISCONNECTED. The state read at construction
 * seeds current, so each later broadcast is compared with the last known state, and a broadcast
 * that repeats it posts nothing.
 */
package com.weldatra.advodroid.api.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weldatra.advodroid.events.ConnectivityChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ConnectivityChangeBroadcastReceiver extends BroadcastReceiver {

    public ConnectivityState current;

    public ConnectivityChangeBroadcastReceiver(Context context) {
        this.current = getCurrentState(context);
    }

    public final ConnectivityState getCurrentState(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network and one that exists but is not connected both give DISCONNECTED.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        return isConnected ? ConnectivityState.CONNECTED : ConnectivityState.DISCONNECTED;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityState newState = getCurrentState(context);
        if (current != newState) {
            // Saved before current is overwritten so the event carries both the old and the new
            // state of the transition.
            ConnectivityState previous = current;
            current = newState;
            EventBus.getDefault().post(new ConnectivityChangeEvent(previous, newState));
        }
    }
}
