/*
 * Sends each report to one of two sinks: the SDK logger, or an AnalyticsTracker's emit with the
 * event type's name and a JSON object of properties. The overload that takes primitive video
 * values emits nothing. It only adds the five shared video fields to a map, which a caller can
 * then pass to the event overload.
 */
package sdk.insert.io.utilities;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.analytics.ActionPayload;
import sdk.insert.io.analytics.AnalyticsTracker;
import sdk.insert.io.analytics.EventType;
import sdk.insert.io.logging.InsertLogger;

/**
 * Reports the SDK's own faults to its log, and its players' events and errors through the
 * insert's tracker. Without a tracker (insert not registered) an event is only logged.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        // t must not be null, since its message is read.
        InsertLogger.e(t, "SDK error: " + t.getMessage());
    }

    public static void report(EventType eventType, AnalyticsTracker tracker, HashMap<String, Object> params) {
        if (tracker == null) {
            InsertLogger.d("No tracker for " + eventType.getName() + " " + params);
            return;
        }
        // The params map is wrapped into a JSONObject as the event's properties; the third emit
        // argument is passed as null.
        tracker.emit(eventType.getName(), new JSONObject(params), null);
    }

    public static void report(AnalyticsTracker tracker, ActionPayload.ErrorReason reason, JSONObject properties) {
        try {
            // The reason is added before the tracker check, so the caller's properties object
            // gains it even when the event is only logged. If put throws, the failure is logged
            // and the event still goes out without a reason.
            properties.put("reason", reason.mReason);
        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }
        if (tracker == null) {
            InsertLogger.d("No tracker for error " + properties);
            return;
        }
        tracker.emit(EventType.INSERT_ERROR.getName(), properties, null);
    }

    /**
     * Fills the fields every video event carries.
     */
    public static void report(HashMap<String, Object> params, String targetId, boolean playing, boolean hasPlayer,
                              long playDurationMillis, int videoLengthMillis) {
        params.put("targetId", targetId);
        params.put("playing", playing);
        params.put("hasPlayer", hasPlayer);
        params.put("playDurationMillis", playDurationMillis);
        params.put("videoLengthMillis", videoLengthMillis);
    }
}
