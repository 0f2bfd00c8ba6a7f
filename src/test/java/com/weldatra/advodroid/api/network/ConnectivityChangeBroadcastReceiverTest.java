package com.weldatra.advodroid.api.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weldatra.advodroid.events.ConnectivityChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityChangeBroadcastReceiverTest {

    final List<ConnectivityChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    static void setConnected(Context context, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void postsOneEventPerChangeAndTellsAReconnection() {
        Context context = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        setConnected(context, true);
        ConnectivityChangeBroadcastReceiver receiver = new ConnectivityChangeBroadcastReceiver(context);

        receiver.onReceive(context, broadcast);
        setConnected(context, false);
        receiver.onReceive(context, broadcast);
        receiver.onReceive(context, broadcast);
        setConnected(context, true);
        receiver.onReceive(context, broadcast);

        assertEquals(2, events.size());
        assertFalse(events.get(0).isReconnected());
        assertTrue(events.get(1).isReconnected());
    }
}
