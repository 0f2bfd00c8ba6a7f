package sdk.insert.io;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

import sdk.insert.io.analytics.AnalyticsManager;
import sdk.insert.io.app.lifecycle.AppLifecycle;
import sdk.insert.io.events.EventsManager;
import sdk.insert.io.network.EventUploader;
import sdk.insert.io.network.SetupController;
import sdk.insert.io.utilities.InsertSession;

/**
 * Entry of the in-app guide SDK. initSDK keeps the application, the keys and the member's init
 * params, and starts the SDK's parts.
 */
public final class Insert {

    public static volatile Insert instance;

    public final Application mApplication;
    public final String mApiKey;
    public final String mIdentifier;
    public final InsertInitParams mInitParams;

    private Insert(Application application, String apiKey, String identifier, InsertInitParams params) {
        mApplication = application;
        mApiKey = apiKey;
        mIdentifier = identifier;
        mInitParams = params != null ? params : new InsertInitParams();
    }

    /**
     * A later call replaces the earlier instance, so the latest member's attributes apply. The
     * setup is asked from the SDK's server (setting insert_server_url); until it answers, analytics
     * events wait in memory.
     */
    public static synchronized void initSDK(Application application, String apiKey, String identifier,
                                            InsertInitParams params) {
        instance = new Insert(application, apiKey, identifier, params);
        InsertSession.storeIds(getVisitorId(), getAccountId());
        AppLifecycle.getInstance().register(application);
        EventUploader uploader = EventUploader.getInstance();
        if (uploader.mBaseUrl == null) {
            // a server given before the start (e.g. by a test) is kept
            uploader.mBaseUrl = application.getString(R.string.insert_server_url);
        }
        uploader.mApiKey = apiKey;
        AnalyticsManager.getInstance();
        uploader.fetchSetup(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject setup) {
                applySetup(setup);
            }
        });
    }

    /**
     * The server's setup: the activities whose views inserts change, the analytics batching
     * ("analytics": flushInterval, batchSize) and the values to report (SetupController).
     */
    public static void applySetup(JsonObject setup) {
        List<String> activities = new ArrayList<>();
        if (setup.has("viewManipulations")) {
            for (JsonElement name : setup.getAsJsonArray("viewManipulations")) {
                activities.add(name.getAsString());
            }
        }
        EventsManager.getInstance().init(activities);
        JsonObject analytics = setup.has("analytics") ? setup.getAsJsonObject("analytics") : new JsonObject();
        AnalyticsManager.getInstance().updateConfig(
                analytics.has("flushInterval") ? analytics.get("flushInterval").getAsInt() : AnalyticsManager.getFlushInterval(),
                analytics.has("batchSize") ? analytics.get("batchSize").getAsInt() : AnalyticsManager.getBatchSize());
        SetupController controller = SetupController.getInstance();
        controller.load(setup);
        controller.getSettingsReady().onNext(true);
    }

    public static Insert getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance != null ? instance.mApplication : null;
    }

    public static Context getApplicationContext() {
        return instance != null ? instance.mApplication.getApplicationContext() : null;
    }

    /**
     * The app sets no visitor id of its own; then this is null.
     */
    public static String getVisitorId() {
        return instance != null ? instance.mInitParams.mVisitorId : null;
    }

    public static String getAccountId() {
        return instance != null ? instance.mInitParams.mAccountId : null;
    }

    public static Map<String, String> getUserAttributes() {
        return instance != null ? instance.mInitParams.mUserAttributes : null;
    }

    /**
     * What the app knows of the member when it starts the SDK.
     */
    public static final class InsertInitParams {
        public String mVisitorId;
        public String mAccountId;
        public Map<String, String> mUserAttributes;

        public void setUserAttributes(Map<String, String> userAttributes) {
            mUserAttributes = userAttributes != null ? new HashMap<>(userAttributes) : null;
        }

        public void setAccountId(String accountId) {
            mAccountId = accountId;
        }
    }
}
