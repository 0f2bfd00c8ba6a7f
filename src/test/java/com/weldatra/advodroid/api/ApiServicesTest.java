/*
 * Runs the API services against a JDK HttpServer on a loopback port, which records each request as
 * a Seen and answers with the configured status and body. startServer points ServiceInfo at that
 * server through a system property before building it, and stopServer clears the property again.
 * Each test sets status and answer, fires a service or request, and waits on the main looper with
 * await for the listener's value. It then checks both what was delivered and what the server
 * recorded in seen, in arrival order. The hold latch lets a test keep the server from answering
 * until it is released.
 */
package com.weldatra.advodroid.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.base.UploadRequest;
import com.weldatra.advodroid.api.base.VolleyMultipartRequest;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.FeedActivityService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The services against a local HTTP server: the requests they build and what their listeners get.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServicesTest {

    /** One request as the server saw it. */
    static class Seen {
        /**
         * The method, the URI with its query, the first Authorization and Content-Type headers,
         * and the whole body; a header that is absent is recorded as null.
         */
        String method;
        String uri;
        String authorization;
        String contentType;
        byte[] body;
    }

    HttpServer server;
    /**
     * Appended by the server's handler thread and read by the test thread, hence a copy-on-write
     * list; requests are kept in arrival order.
     */
    final List<Seen> seen = new CopyOnWriteArrayList<>();
    /**
     * status, answer and hold are volatile because the handler thread reads them while the test
     * thread changes them between requests.
     */
    volatile int status = 200;
    volatile String answer = "{}";
    /**
     * A latch of count 0 lets every response out at once; a test swaps in a latch of 1 to hold
     * responses until countDown.
     */
    volatile CountDownLatch hold = new CountDownLatch(0);
    ServiceInfo serviceInfo;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and the prefix set below reads the chosen one
        // back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Seen request = new Seen();
            request.method = exchange.getRequestMethod();
            request.uri = exchange.getRequestURI().toString();
            request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // The body is read in full before anything else, so uploads are recorded completely.
            request.body = readAll(exchange.getRequestBody());
            seen.add(request);
            try {
                // The request is recorded before waiting on hold, so a test can see that it
                // reached the server while its response is still held back.
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The prefix must be set before the ServiceInfo is built; the error test builds a second
        // ServiceInfo after changing it.
        System.setProperty(ServiceInfo.SERVICE_API_PREFIX_PROPERTY, "http://"
                + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/api/");
        serviceInfo = new ServiceInfo(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // Clearing the property keeps one test's address, including the closed port set in the
        // error test, out of the next test.
        System.clearProperty(ServiceInfo.SERVICE_API_PREFIX_PROPERTY);
        server.stop(0);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Volley answers on the main looper: idle it until the value arrives (or 10 s pass). */
    static <T> T await(AtomicReference<T> value) throws InterruptedException {
        // Returns null once 10 s pass without a value, which the caller's next dereference or
        // assertion then turns into a failure.
        long end = System.currentTimeMillis() + 10000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return value.get();
    }

    /**
     * Any error that reaches onErrorResponse fails the test, with the error in the message.
     */
    static ApiErrorListener failOnError() {
        return new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError("unexpected error " + error);
            }
        };
    }

    @Test
    public void feedRequestCarriesSessionAndFiltersAndDeliversParsedItems() throws Exception {
        // One content item with likes 2 and is_bookmarked true, and a page meta with
        // total_item_count 1; the assertions below read these back through the parsed model.
        answer = "{\"data\":[{\"type\":\"content\",\"attributes\":{\"id\":\"7\",\"title\":\"Hello\","
                + "\"image_orientation\":\"landscape\",\"content_channel_ids\":[\"3\"],"
                + "\"reaction_counts\":{\"likes\":2},\"is_bookmarked\":true}}],"
                + "\"meta\":{\"page\":{\"number\":1,\"total_item_count\":1}}}";
        AtomicReference<FeedResponse> delivered = new AtomicReference<>();

        // Session "s1" and program "42"; the URI must carry program=42, page_size=10,
        // personalized=1 and width=720 in any order, and the session becomes the Authorization
        // header.
        new FeedActivityService(serviceInfo).fetchFeed("s1", "42", null, null, null, "10", false, true, "720",
                delivered::set, failOnError());

        FeedResponse response = await(delivered);
        Seen request = seen.get(0);
        assertEquals("GET", request.method);
        assertTrue(request.uri, request.uri.startsWith("/api/v2/feed?"));
        for (String param : new String[]{"program=42", "page_size=10", "personalized=1", "width=720"}) {
            assertTrue(request.uri, request.uri.contains(param));
        }
        assertEquals("WeldaTraAuth sessionId=\"s1\"", request.authorization);
        Feed item = response.getFeedItems().get(0);
        assertTrue(item.displayFeedItem());
        assertEquals("Hello", item.getTitle());
        assertEquals(2, item.getReactionCounts().getLikes());
        assertTrue(item.getAttributes().getIsBookmarked());
        assertEquals(1, response.getMeta().getPage().getTotalItemCount());
    }

    @Test
    public void loginPostsTheCredentialsAndDeliversTheSession() throws Exception {
        answer = "{\"data\":{\"session_id\":\"s9\"}}";
        AtomicReference<AuthenticationResponse> delivered = new AtomicReference<>();

        // The email is passed with surrounding spaces and must arrive trimmed in the JSON body;
        // the boolean true arrives as the string "true" under t_and_c.
        new AuthenticationService(serviceInfo).submitApiRequest("42", " ann@example.com ", "secret", true,
                "v2/sessions", delivered::set, failOnError());

        assertEquals("s9", await(delivered).getData().getSessionId());
        Seen request = seen.get(0);
        assertEquals("POST", request.method);
        assertEquals("/api/v2/sessions", request.uri);
        assertEquals("application/vnd.api+json", request.contentType);
        JsonObject body = new JsonParser().parse(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("42", body.get("program").getAsString());
        assertEquals("true", body.get("t_and_c").getAsString());
        assertEquals("ann@example.com", body.get("email").getAsString());
        assertEquals("secret", body.get("password").getAsString());
    }

    @Test
    public void errorsReachTheListenersAsTheirCallersReadThem() throws Exception {
        // A 422 with an errors body must reach handleServerError with errorCode 422 and the parsed
        // title and question id.
        status = 422;
        answer = "{\"errors\":[{\"code\":\"invalid\",\"title\":\"Not a member\","
                + "\"detail\":[{\"error\":\"Required\",\"question_id\":\"q1\"}]}]}";
        AtomicReference<ApiErrorResponse> serverError = new AtomicReference<>();

        new AdminService(serviceInfo).getProgramMembershipV2("s1", "42",
                response -> { throw new AssertionError("no membership expected"); },
                new ApiErrorListener() {
                    @Override
                    public void handleServerError(ApiErrorResponse error) {
                        serverError.set(error);
                    }
                });

        ApiErrorResponse error = await(serverError);
        assertEquals(422, error.errorCode);
        assertEquals("Not a member", error.getErrors().get(0).getTitle());
        assertEquals("q1", error.getErrors().get(0).getDetail().get(0).getQuestionId());

        // A server that can not be reached gives the offline code.
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port that was just free and now has
        // no listener, so nothing answers there.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // The ServiceInfo built next takes this unreachable address, and stopServer clears the
        // property afterwards.
        System.setProperty(ServiceInfo.SERVICE_API_PREFIX_PROPERTY, "http://"
                + server.getAddress().getAddress().getHostAddress() + ":" + closedPort + "/api/");
        AtomicReference<ApiErrorResponse> offline = new AtomicReference<>();
        new AdminService(new ServiceInfo(RuntimeEnvironment.getApplication())).getProgramMembershipV2("s1", "42",
                response -> { throw new AssertionError("no membership expected"); },
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse error) {
                        offline.set(error);
                    }
                });
        // A server that cannot be reached must reach handleNoNetwork with errorCode 1000.
        assertEquals(1000, await(offline).errorCode);
    }

    @Test
    public void discoveryIsDeliveredWhileItsScreenLivesAndDroppedOnceItIsDestroyed() throws Exception {
        answer = "{\"canvas\":{\"header\":\"Welcome\",\"pills\":[{\"button_text\":\"Log in\",\"default_selected\":true}]},"
                + "\"flows\":[{\"code\":\"login\",\"stage\":\"login\",\"inputs\":[{\"value\":\"\"}]}]}";
        // A bare LifecycleRegistry moved to RESUMED serves as the screen that the discovery call
        // is tied to.
        LifecycleRegistry lifecycle = new LifecycleRegistry(() -> null);
        LifecycleOwner screen = () -> lifecycle;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        AuthenticationService service = new AuthenticationService(serviceInfo);
        AtomicReference<AuthenticationFlowResponse> delivered = new AtomicReference<>();

        service.getMultitenantDiscovery(screen, delivered::set, failOnError());

        AuthenticationFlowResponse flow = await(delivered);
        assertEquals("/api/v2/discovery", seen.get(0).uri);
        assertEquals("Welcome", flow.getCanvas().getHeader());
        assertTrue(flow.getCanvas().getPills().get(0).getDefaultSelected());
        assertEquals("login", flow.getFlows().get(0).getStage());

        // The second response is held at the server: the test waits until the request is recorded,
        // destroys the screen, releases the response and idles the main looper for 500 ms, and
        // neither listener may run.
        hold = new CountDownLatch(1);
        AtomicBoolean called = new AtomicBoolean();
        service.getMultitenantDiscovery(screen, response -> called.set(true), new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                called.set(true);
            }
        });
        // Waits until the server thread has recorded the second request, so the destroy below
        // happens while that request is in flight.
        while (seen.size() < 2) {
            Thread.sleep(5);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        hold.countDown();
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertFalse(called.get());
    }

    @Test
    public void uploadsSendTheFileStreamedOrAsAMultipartForm() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(video.toPath(), "video bytes".getBytes(StandardCharsets.UTF_8));
        AtomicReference<NetworkResponse> uploaded = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();

        // The progress callback sets done to true once finished is reported and never sets it
        // back, whatever calls come after.
        new UploadRequest(Request.Method.PUT, serviceInfo.mServiceApiPrefix + "uploads/clip.mp4", video,
                (written, total, finished) -> done.compareAndSet(false, finished), uploaded::set,
                failOnError()).execute();

        assertEquals(200, await(uploaded).statusCode);
        assertTrue(done.get());
        assertEquals("PUT", seen.get(0).method);
        assertEquals("video bytes", new String(seen.get(0).body, StandardCharsets.UTF_8));
        // The plain upload carries no Authorization header.
        assertNull(seen.get(0).authorization);

        AtomicReference<NetworkResponse> posted = new AtomicReference<>();
        // The form is the second request in seen, since the upload came first; it must carry the
        // session header and each map entry as a form field.
        new VolleyMultipartRequest(serviceInfo.mV2ApiPath + "profiles/9/avatar", serviceInfo.mV1ApiPath, "me.jpg",
                "avatar", "s1", "avatar", video, Collections.singletonMap("program", "42"), posted::set,
                failOnError()).execute();

        assertEquals(200, await(posted).statusCode);
        Seen form = seen.get(1);
        String body = new String(form.body, StandardCharsets.UTF_8);
        assertTrue(form.contentType, form.contentType.startsWith("multipart/form-data; boundary="));
        assertEquals("WeldaTraAuth sessionId=\"s1\"", form.authorization);
        assertTrue(body, body.contains("name=\"program\"\r\n\r\n42\r\n"));
        // Parts are separated by CRLF, and the file part names the field avatar, the filename
        // me.jpg and the type image/jpeg, followed by the file's bytes.
        assertTrue(body, body.contains("name=\"avatar\"; filename=\"me.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nvideo bytes\r\n"));
    }
}
