/*
 * Checks that ConnectivityChangeBroadcastReceiver posts a ConnectivityChangeEvent on the default
 * EventBus only when connectivity actually changes. It also checks that a like job queued while
 * offline reaches the server once the network returns. The test instance subscribes itself to the
 * bus around each test and collects connectivity and like events into two lists, which the
 * assertions then read. setConnected sets the Robolectric ConnectivityManager shadow. announce
 * also delivers the CONNECTIVITY_ACTION broadcast to every receiver registered for it and calls
 * each registered network callback, so code using either mechanism sees the change.
 */
package com.weldatra.advodroid.api.network;

import static com.weldatra.advodroid.StubSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.dinjection.DaggerSCComponentsMap;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.job.useractions.LikeContentJob;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityChangeBroadcastReceiverTest {
    @Rule
    public StubSession mStub = new StubSession();

    /**
     * Filled only by the subscriber below; JUnit builds a fresh test instance per test method, so
     * each test starts with empty lists.
     */
    final List<ConnectivityChangeEvent> events = new ArrayList<>();
    final List<LikeContentEvent> mLikes = new ArrayList<>();

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(LikeContentEvent event) {
        mLikes.add(event);
    }

    @Before
    public void register() {
        // Registering before each test is what lets both onEvent methods receive posts;
        // unregistering afterwards keeps a finished instance from collecting events posted by the
        // next test.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** As on a device, there is no active network while offline. */
    static void setConnected(Context context, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how offline is modelled; online is a connected Wi-Fi
        // NetworkInfo.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * The system's part when the network changes: its broadcast reaches the receivers registered
     * for it, and the network callbacks hear of a new network.
     */
    static void announce(Context context, boolean connected) {
        setConnected(context, connected);
        Intent broadcast = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Only receivers the application registered for this action are found here, so a receiver
        // the app set up itself is reached without the test holding a reference to it.
        for (BroadcastReceiver receiver : shadowOf((Application) context).getReceiversForIntent(broadcast)) {
            receiver.onReceive(context, broadcast);
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every registered callback gets onAvailable or onLost with the same network handle,
        // matching the broadcast just sent.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (connected) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
    }

    @Test
    public void postsOneEventPerChangeAndTellsAReconnection() {
        Context context = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        setConnected(context, true);
        // Connected is set before construction, so the receiver starts from the online state.
        ConnectivityChangeBroadcastReceiver receiver = new ConnectivityChangeBroadcastReceiver(context);

        receiver.onReceive(context, broadcast);
        setConnected(context, false);
        receiver.onReceive(context, broadcast);
        receiver.onReceive(context, broadcast);
        setConnected(context, true);
        // The assertions require this trace: the receive while still online posts nothing, the
        // first offline receive posts one event that is not a reconnection, the repeated offline
        // receive posts nothing, and going online posts one reconnection, giving two events.
        receiver.onReceive(context, broadcast);

        assertEquals(2, events.size());
        assertFalse(events.get(0).isReconnected());
        assertTrue(events.get(1).isReconnected());
    }

    /** A like made offline waits in the application's job queue and is sent when the network returns. */
    @Test
    public void aLikeMadeOfflineIsSentWhenTheNetworkReturns() throws Exception {
        WeldaTraApplication app = (WeldaTraApplication) RuntimeEnvironment.getApplication();
        String sessionId = mStub.login("101");
        // The first feed entry of program 101 in the server's own state, read directly to see when
        // the like lands there.
        JsonObject item = mStub.mServer.mState.mData.getAsJsonObject("feed").getAsJsonArray("101")
                .get(0).getAsJsonObject().getAsJsonObject("attributes");
        // The job manager comes from the application's component, so the job runs in the same
        // queue that the registered receiver affects.
        ApiJobManager jobs = ((DaggerSCComponentsMap) app.component()).provideApiJobManagetHandlerProvider.get()
                .getApiJobManager();

        // Going offline before adding the job means the job cannot reach the server when it is
        // queued.
        announce(app, false);
        AtomicBoolean held = new AtomicBoolean();
        // The callback sets held once the job has been added in the background, so awaiting it
        // proves the job is queued before the check below.
        jobs.addJobInBackground(new LikeContentJob("101", sessionId, "f401", "401", true, "{}", 0, "feed", "u1", null),
                () -> held.set(true));
        await(held::get);
        // The pause gives the job time to reach the server if it were going to run, so the false
        // assertion shows it really waited.
        Thread.sleep(300);
        assertFalse(item.get("is_liked").getAsBoolean());

        announce(app, true);
        // Going online must let the held job run: first the server's item turns liked, then the
        // job posts its LikeContentEvent.
        await(() -> item.get("is_liked").getAsBoolean());
        await(() -> mLikes.size() == 1);
        assertEquals(ApplicationConstants.Status.SUCCESS, mLikes.get(0).getStatus());
        // the receiver the application registered told of both changes
        assertEquals(2, events.size());
        assertTrue(events.get(1).isReconnected());
    }
}
