package sdk.insert.io;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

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
     * A later call replaces the earlier instance, so the latest member's attributes apply.
     */
    public static synchronized void initSDK(Application application, String apiKey, String identifier,
                                            InsertInitParams params) {
        instance = new Insert(application, apiKey, identifier, params);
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
