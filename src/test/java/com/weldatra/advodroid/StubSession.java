package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.EventQueue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.StubState;

/**
 * The app started as a fresh process against the backend stand-in on a free port, for one test,
 * and a member signed in to it through the app's own AuthenticationService, with the session
 * stored where the login screens store it. The screens a test opens here are closed after it.
 */
public class StubSession extends ExternalResource {

    public StubServer mServer;
    final List<ActivityController<?>> mScreens = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        freshProcess();
        mServer = new StubServer(StubState.load()).start(0);
        System.setProperty(ServiceInfo.SERVICE_API_PREFIX_PROPERTY, "http://127.0.0.1:" + mServer.port() + "/api/");
        // the graph's services read the setting when it is built
        ((WeldaTraApplication) RuntimeEnvironment.getApplication()).buildComponentsAndInject();
    }

    @Override
    protected void after() {
        // Screens left open would stay on the process-wide event and broadcast buses.
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            if (!mScreens.get(i).get().isDestroyed()) {
                mScreens.get(i).pause().stop().destroy();
            }
        }
        System.clearProperty(ServiceInfo.SERVICE_API_PREFIX_PROPERTY);
        mServer.stop();
    }

    /**
     * What a new process starts with. Robolectric runs every test in one JVM, where the
     * process-wide event bus and local broadcasts would still reach the screens earlier tests left
     * (with broadcasts they sent too late to deliver), the request queue would hand their late
     * answers to this test, the click gate would take a first tap for a double tap, and a job
     * service would enqueue its work with the job scheduler of the first test that used it.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        if (RequestQueueManager.mInstance != null) {
            RequestQueueManager.mInstance.cancelAllRequest();
        }
        EventQueue.instance = null;
        Field events = EventBus.class.getDeclaredField("defaultInstance");
        events.setAccessible(true);
        events.set(null, null);
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    /** Opens a screen as the system would start it with this intent; it is closed after the test. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        mScreens.add(controller);
        return controller.get();
    }

    /** The screen as the system makes it again from its saved state, after a configuration change. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : mScreens) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not opened here");
    }

    /**
     * Runs the main looper (Volley delivers there, data binding draws a frame at a time) until the
     * check holds.
     */
    public static void await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 500 && !check.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", check.call());
    }

    /** Waits out the click interval: the app drops a tap that follows the last one within it. */
    public static void later() throws InterruptedException {
        Thread.sleep(EventQueue.CLICK.interval + 50);
    }

    /** Ana, active in programs 101 and 102, signs in to the given one with her password. */
    public String login(String programId) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AuthenticationService service = new AuthenticationService(new ServiceInfo(app));
        AtomicReference<AuthenticationFlowResponse> flow = new AtomicReference<>();
        service.getAuthenticationFlow(ProcessLifecycleOwner.get(), programId, flow::set, new ApiErrorListener());
        await(() -> flow.get() != null);
        AtomicReference<AuthenticationResponse> login = new AtomicReference<>();
        service.submitApiRequest(programId, "ana@example.com", "harbor-ana-1", true,
                flow.get().getFlows().get(0).getButtons().get(1).getEndpoint(), login::set, new ApiErrorListener());
        await(() -> login.get() != null);
        AppStateManger.setCurrentProgramId(programId);
        String sessionId = login.get().getData().getSessionId();
        StateManager.setSessionId(app, sessionId);
        StateManager.setProgramMembershipStatus(app, "active");
        return sessionId;
    }

    /** The attributes of program 101's feed item as the server keeps them. */
    public JsonObject item(String id) {
        for (JsonElement item : mServer.mState.mData.getAsJsonObject("feed").getAsJsonArray("101")) {
            if (id.equals(item.getAsJsonObject().getAsJsonObject("attributes").get("id").getAsString())) {
                return item.getAsJsonObject().getAsJsonObject("attributes");
            }
        }
        throw new AssertionError(id);
    }

    /** Ana signs in to program 101 and the main screen opens as the assets loading screen opens it. */
    public MainActivity openMainScreen() throws Exception {
        login("101");
        Activity loading = open(AssetsLoadingActivity.class, AssetsLoadingActivity.createIntent(RuntimeEnvironment.getApplication(), "101"));
        await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent main = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return open(MainActivity.class, main);
    }
}
