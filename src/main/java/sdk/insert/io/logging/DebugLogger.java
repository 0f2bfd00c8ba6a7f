package sdk.insert.io.logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buffers the SDK's log lines while enabled; SetupController uploads and clears the buffer every
 * refresh interval.
 */
public final class DebugLogger {

    private static final DebugLogger instance = new DebugLogger();

    public volatile boolean mEnabled = false;
    public volatile int mRefreshInterval = 60;
    public JSONArray mMessages = new JSONArray();

    public static DebugLogger getInstance() {
        return instance;
    }

    public synchronized void add(int priority, String message) {
        if (!mEnabled) {
            return;
        }
        try {
            mMessages.put(new JSONObject()
                    .put("level", priority)
                    .put("message", message)
                    .put("timestamp", System.currentTimeMillis()));
        } catch (JSONException e) {
            // a line that can't be stored is dropped
        }
    }

    /**
     * A copy, so the upload is not changed by lines added later.
     */
    public synchronized JSONArray getMessages() {
        JSONArray copy = new JSONArray();
        for (int i = 0; i < mMessages.length(); i++) {
            copy.put(mMessages.opt(i));
        }
        return copy;
    }

    public synchronized void clear() {
        mMessages = new JSONArray();
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getRefreshInterval() {
        return mRefreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        mRefreshInterval = refreshInterval;
    }
}
