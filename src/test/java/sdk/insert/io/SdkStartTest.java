/*
 * Tests the SDK's start-up against an HttpServer on the loopback address. Every request under
 * /insert/ is read in full and queued as its path plus body. A path ending in /setup is answered
 * with mSetup, and every other path gets an empty 200. Before each test the uploader singleton's
 * base URL is pointed at this server. Each test then triggers the SDK (initSDK, applySetup,
 * commands on the event bus) and takes the requests it expects from the queue with next.
 */
package sdk.insert.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.insert.io.actions.InsertCommand;
import sdk.insert.io.actions.InsertCommandAction;
import sdk.insert.io.actions.InsertCommandEventType;
import sdk.insert.io.actions.InsertCommandsEventBus;
import sdk.insert.io.analytics.AnalyticsManager;
import sdk.insert.io.network.EventUploader;
import sdk.insert.io.views.video.YouTubeInsertPlayer;

/**
 * The SDK started as the application starts it after login, against a small local stand-in of
 * the SDK's server that hands out a setup and records what the SDK sends.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    /**
     * The setup asks for deviceInfo as an init action and for userAttr and accountId as other
     * actions. Its batch size of 50 is far above the two events the first test emits, which is why
     * that test calls flush explicitly.
     */
    private static final String SETUP = "{\"initActions\":[{\"parameter\":\"deviceInfo\"}],"
            + "\"otherActions\":[{\"parameter\":\"userAttr\"},{\"parameter\":\"accountId\"}],"
            + "\"analytics\":{\"flushInterval\":600,\"batchSize\":50}}";

    /**
     * Read by the server's handler thread on each setup request. A test that wants another setup
     * must assign it before calling initSDK.
     */
    private String mSetup = SETUP;
    private HttpServer mServer;
    /**
     * A blocking queue because the handler runs on the server's threads while the test reads on
     * its own. Requests wait there in arrival order.
     */
    private final BlockingQueue<String[]> mReceived = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/insert/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] answer = path.endsWith("/setup") ? mSetup.getBytes(StandardCharsets.UTF_8) : new byte[0];
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The body is read to its end before the request is queued, so a queued entry
                // always holds the whole body.
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    body.write(buffer, 0, n);
                }
                mReceived.add(new String[]{path, body.toString("UTF-8")});
            }
            // A length of -1 tells HttpServer there is no body. 0 would mean a chunked body
            // instead, so empty answers must use -1.
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        mServer.start();
        EventUploader.getInstance().mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/insert";
    }

    @After
    public void stopServer() {
        // stop(0) closes the server without waiting for open exchanges. This leaves the next test
        // free to bind a new server.
        mServer.stop(0);
    }

    /**
     * Takes requests in order and discards any whose path differs, so a request passed over here
     * is gone for good. Each wait lasts up to 20 s, and the method fails once a wait ends empty.
     * For example, next("/insert/register") first drops the /insert/setup request queued before
     * it.
     */
    private String[] next(String path) throws InterruptedException {
        for (String[] request = mReceived.poll(20, TimeUnit.SECONDS); request != null;
             request = mReceived.poll(20, TimeUnit.SECONDS)) {
            if (request[0].equals(path)) {
                return request;
            }
        }
        throw new AssertionError("nothing sent to " + path);
    }

    @Test
    public void registersTheMemberAndSendsItsEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> attributes = new HashMap<>();
        attributes.put("user_id", "member-1");
        attributes.put("user_email", "ann@example.com");
        attributes.put("program_id", "program-7");
        Insert.InsertInitParams params = new Insert.InsertInitParams();
        params.setUserAttributes(attributes);
        params.setAccountId("program-7");

        // initSDK loads the setup from the server, then sends the register request. Both land in
        // mReceived, and next skips the setup request.
        Insert.initSDK(app, "api-key", "app-identifier", params);

        // The setup's init action and the two values the app gave are sent together.
        JSONObject register = new JSONObject(next("/insert/register")[1]);
        assertEquals("member-1", register.getJSONObject("userAttr").getString("user_id"));
        assertEquals("ann@example.com", register.getJSONObject("userAttr").getString("user_email"));
        assertEquals("program-7", register.getString("accountId"));
        JSONObject device = register.getJSONObject("deviceInfo").getJSONObject("device_info");
        assertFalse(device.getString("device_id").isEmpty());
        assertEquals(app.getPackageName(),
                register.getJSONObject("deviceInfo").getJSONObject("app_info").getString("package_name"));

        // Events wait for a batch boundary, then carry the stored account id.
        AnalyticsManager.createTracker(new JSONObject().put("screen", "feed")).emit("screen_viewed", null, null);
        AnalyticsManager.createEmptyTracker().emit("link_opened", new JSONObject().put("link", "l1"), null);
        AnalyticsManager.getInstance().flush();
        JSONArray events = new JSONArray(next("/insert/events")[1]);
        assertEquals(2, events.length());
        assertEquals("screen_viewed", events.getJSONObject(0).getString("event"));
        assertEquals("feed", events.getJSONObject(0).getString("screen"));
        assertEquals("l1", events.getJSONObject(1).getString("link"));
        // Neither event was given an account id, so the id here comes from the one passed in
        // params at start-up.
        for (int i = 0; i < events.length(); i++) {
            assertEquals("program-7", events.getJSONObject(i).getString("accountId"));
            assertTrue(events.getJSONObject(i).getLong("timestamp") > 0);
        }
    }

    /** A setup without init actions still registers the attributes the app gave at once. */
    @Test
    public void aSetupWithoutInitActionsStillRegistersTheMember() throws Exception {
        // This setup has no initActions and no analytics block. The register request must still
        // carry the attributes.
        mSetup = "{\"otherActions\":[{\"parameter\":\"userAttr\"}]}";
        Map<String, String> attributes = new HashMap<>();
        attributes.put("user_id", "member-2");
        Insert.InsertInitParams params = new Insert.InsertInitParams();
        params.setUserAttributes(attributes);
        Insert.initSDK(RuntimeEnvironment.getApplication(), "api-key", "app-identifier", params);
        assertEquals("member-2", new JSONObject(next("/insert/register")[1]).getJSONObject("userAttr").getString("user_id"));
    }

    /** A setup loaded again sends a value the app reports later once, not once a load. */
    @Test
    public void aSetupLoadedAgainSendsALaterValueOnce() throws Exception {
        String setup = "{\"otherActions\":[{\"parameter\":\"visitorId\"}]}";
        // The same setup is applied twice on purpose. A later value must still produce one
        // message, not one per application.
        Insert.applySetup(new JsonParser().parse(setup).getAsJsonObject());
        Insert.applySetup(new JsonParser().parse(setup).getAsJsonObject());
        InsertCommandsEventBus.getInstance().post(new InsertCommand.Builder(
                InsertCommandAction.InsertCommandGlobalAction.SETUP_VALUE, InsertCommandEventType.InsertGeneralEventType.SETUP)
                .setDestinationId("otherSetupAction0")
                .addParameter(new InsertCommandsEventBus.Parameter("visitorId", "string", "visitor-3")).build());
        assertEquals("visitor-3", new JSONObject(next("/insert/message")[1]).getString("visitorId"));
        // Drains the queue until 2 s pass with nothing. Any second /insert/message request
        // arriving in that window fails the test.
        for (String[] request = mReceived.poll(2, TimeUnit.SECONDS); request != null;
             request = mReceived.poll(2, TimeUnit.SECONDS)) {
            assertNotEquals("/insert/message", request[0]);
        }
    }

    /** A dismissed YouTube player no longer follows the screen's orientation. */
    @Test
    public void aDismissedYouTubePlayerStopsFollowingTheOrientation() {
        // Creating the player subscribes it to the static orientationChanges subject. The dismiss
        // command below must remove that subscription.
        new YouTubeInsertPlayer("target", "video", false, 1);
        assertTrue(YouTubeInsertPlayer.orientationChanges.hasObservers());
        InsertCommandsEventBus.getInstance().post(new InsertCommand.Builder(
                InsertCommandAction.InsertCommandGlobalAction.DISMISS_INSERT, InsertCommandEventType.INSERT_COMMAND_EVENT_TYPE_ANY).build());
        assertFalse(YouTubeInsertPlayer.orientationChanges.hasObservers());
    }
}
