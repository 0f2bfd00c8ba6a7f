/*
 * Flattens one tracker payload into a single JSON object ready for sending. toJson writes the
 * event name and timestamp, lets the action payload add its own fields, then copies custom
 * properties and payload properties on top, adds the endpoint when it is non-empty, and marks
 * session-end events for immediate delivery. Because properties are copied in that order, a later
 * source overwrites an earlier one on a shared key.
 */
package sdk.insert.io.analytics;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;

public class AnalyticsEvent {
    public final String name;
    public final JSONObject payloadProperties;
    public JSONObject customProperties;
    public ActionPayload action;
    public String endpoint;
    /**
     * Both constructors overwrite this -1 default with the payload's timestamp.
     */
    public long timestamp = -1;

    public AnalyticsEvent(ActionPayload action, AnalyticsTracker.Payload payload) {
        this.name = payload.getName();
        this.payloadProperties = payload.getProperties();
        this.action = action;
        this.endpoint = payload.getEndpoint();
        this.timestamp = payload.getTimestamp();
    }

    /**
     * Leaves action null, so toJson skips applyTo and output comes only from the visitor object
     * and the payload.
     */
    public AnalyticsEvent(JSONObject visitor, AnalyticsTracker.Payload payload) {
        this.customProperties = visitor;
        this.name = payload.getName();
        this.payloadProperties = payload.getProperties();
        this.endpoint = payload.getEndpoint();
        this.timestamp = payload.getTimestamp();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("event", name);
            json.put("timestamp", timestamp);

            if (action != null) {
                // Runs before the property copies, so a property key equal to a key written here
                // replaces the action's value.
                this.action.applyTo(json, this.name);
            }

            if (customProperties != null) {
                Iterator<String> keys = customProperties.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = customProperties.get(key);
                    json.put(key, value);
                }
            }

            // Payload properties are copied last and win duplicates: if custom and payload
            // properties both hold "screen", the payload's value is kept.
            if (payloadProperties != null) {
                Iterator<String> keys = payloadProperties.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = payloadProperties.get(key);
                    json.put(key, value);
                }
            }

            if (!TextUtils.isEmpty(endpoint)) {
                json.put("endpointURL", endpoint);
            }

            if (this.name.equals(EventType.APP_SESSION_END.getName())) {
                // AnalyticsManager.dispatchEvent reads and removes this key to route the event to
                // the immediate queue instead of the buffer.
                json.put("sendMode", "immediate");
            }

            return json;

        } catch (JSONException e) {
            InsertLogger.e(e.getMessage());
        }

        // Reached only after a JSONException was caught; callers get null rather than a partly
        // filled object.
        return null;
    }
}
