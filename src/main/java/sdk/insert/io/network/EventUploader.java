/*
 * Every public call goes through request, which wraps one blocking HTTP exchange in an Observable
 * and retries it through RetryWithDelay. post and fetchSetup subscribe at once, so callers get no
 * result back and failures end in the failure action. exchange sets timeouts and the API key
 * header, and for HTTPS installs a trust manager built by pin. If mBaseUrl is still null, URLs
 * become "null/events" and the like, which new URL rejects, so the call is only logged.
 */
package sdk.insert.io.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import okio.Okio;
import protocol.client.messages.model.common.ServerMessage;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.rx.retry.RetryWithDelay;

/**
 * Talks to the SDK's server: analytics batches, setup messages, debug logs, and the setup itself.
 * Every call runs on the io scheduler; when the server can't be reached the call is logged and
 * dropped, so the app goes on without it.
 */
public final class EventUploader {

    /**
     * Passed to RetryWithDelay only when retry is requested; otherwise 1 is passed.
     */
    public static final int MAX_ATTEMPTS = 3;
    /**
     * In milliseconds, handed to RetryWithDelay with the attempt count.
     */
    public static final int RETRY_DELAY_MILLIS = 2000;
    /**
     * Applied separately to connecting and to each read, so one request can take longer than 10
     * seconds overall.
     */
    public static final int TIMEOUT_MILLIS = 10000;

    private static final EventUploader instance = new EventUploader();

    /**
     * Set by Insert.initSDK from the setting insert_server_url.
     */
    public volatile String mBaseUrl;
    /**
     * Sent as X-Api-Key on every request; a null key goes out as the text "null" through
     * String.valueOf.
     */
    public volatile String mApiKey;

    public static EventUploader getInstance() {
        return instance;
    }

    /**
     * A single event may name its own endpoint; batches go to "events".
     */
    public void upload(List<JSONObject> events, boolean retry, String endpointURL) {
        // new JSONArray wraps the whole list, so three events post as one array of three objects.
        // The retry flag is passed through to request unchanged.
        post(endpointURL != null ? endpointURL : url("events"), new JSONArray(events).toString(), retry);
    }

    /**
     * Registering messages carry what identifies the member and the device.
     */
    public void send(ServerMessage message, boolean registerMessage) {
        // Registering messages go to "register" and others to "message"; neither kind is retried.
        post(url(registerMessage ? "register" : "message"), message.getJson(), false);
    }

    public void sendDebugInfo(JSONObject json) {
        // Serialized at call time, so later changes to the caller's object are not sent.
        post(url("debug"), json.toString(), false);
    }

    /**
     * The only GET, and the only call that always retries. Parsing and onSetup run on the io
     * thread, since no observeOn is applied. A body that is not a JSON object makes
     * getAsJsonObject throw, which reaches failure, so onSetup is not called.
     */
    public void fetchSetup(Action1<JsonObject> onSetup) {
        final String url = url("setup");
        request("GET", url, null, true)
                .map(new Func1<String, JsonObject>() {
                    @Override
                    public JsonObject call(String body) {
                        return new JsonParser().parse(body).getAsJsonObject();
                    }
                })
                .subscribe(onSetup, failure(url));
    }

    private String url(String path) {
        // Joins with one slash; a base that already ends in a slash gives a double slash.
        return mBaseUrl + "/" + path;
    }

    private void post(String url, String body, boolean retry) {
        // The response body is ignored; only the status check in exchange decides success.
        request("POST", url, body, retry).subscribe(Actions.empty(), failure(url));
    }

    private static Action1<Throwable> failure(final String url) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                InsertLogger.w("SDK server not reached at " + url + ": " + e.getMessage());
            }
        };
    }

    private Observable<String> request(final String method, final String url, final String body, boolean retry) {
        // fromCallable defers the exchange until subscription, and each resubscription from
        // retryWhen runs a fresh exchange on a new connection.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return exchange(method, url, body);
            }
        }).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(retry ? MAX_ATTEMPTS : 1, RETRY_DELAY_MILLIS));
    }

    private String exchange(String method, String url, String body) throws IOException, GeneralSecurityException {
        URL target = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            if (connection instanceof HttpsURLConnection) {
                // The socket factory has to be set before the connection is opened, so pinning
                // comes before any other setup.
                pin((HttpsURLConnection) connection, target.getHost());
            }
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method);
            connection.setRequestProperty("X-Api-Key", String.valueOf(mApiKey));
            if (body != null) {
                // fetchSetup passes a null body, so a GET writes nothing and sends no
                // Content-Type.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // A status of 300 or more becomes an IOException, which is retried when enabled and
            // otherwise logged. For example, a 404 logs "SDK server not reached at <url>: POST
            // answered 404".
            if (code >= 300) {
                throw new IOException(method + " answered " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                // The whole body is read as UTF-8, whatever charset the response declares.
                return Okio.buffer(Okio.source(in)).readUtf8();
            }
        } finally {
            // In finally, so the connection is released whether the exchange returned or threw.
            connection.disconnect();
        }
    }

    /**
     * TLS to the SDK's hosts is checked by the platform's trust managers, then against the pins.
     */
    private static void pin(HttpsURLConnection connection, String host) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        PinningTrustManager trustManager = new PinningTrustManager();
        // The platform managers, the shared pinner and the host go to PinningTrustManager; this
        // setup is rebuilt for every HTTPS exchange, each retry included.
        trustManager.delegates = factory.getTrustManagers();
        trustManager.pinner = PinningTrustManager.getPinner();
        trustManager.hostname = host;
        SSLContext context = SSLContext.getInstance("TLS");
        // The pinning manager is the only trust manager for this connection. Null key managers and
        // a null random source leave those at their defaults.
        context.init(null, new TrustManager[]{trustManager}, null);
        connection.setSSLSocketFactory(context.getSocketFactory());
    }
}
