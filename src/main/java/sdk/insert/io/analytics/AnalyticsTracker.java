/*
 * Turns emit calls into AnalyticsEvent objects and hands them to the AnalyticsManager singleton.
 * Each constructor subscribes a handler to its own PublishSubject, and emit wraps the name,
 * properties and endpoint in a time-stamped Payload that is pushed through that subject. The
 * constructors differ only in what each event carries: nothing extra, the tracker's properties, or
 * an action payload.
 */
package sdk.insert.io.analytics;

import org.json.JSONObject;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.rx.SafeObserver;

public class AnalyticsTracker {
    public JSONObject properties;
    public final PublishSubject<Payload> eventSubject;
    public final ActionPayload action;

    public AnalyticsTracker() {
        action = null;
        properties = null;

        this.eventSubject = PublishSubject.create();
        this.eventSubject.subscribe(SafeObserver.create(new Action1<Payload>() {
            @Override
            public void call(Payload payload) {
                InsertLogger.d("Sending analytics.");
                // action is null here, so the event carries neither an action nor custom
                // properties.
                AnalyticsEvent event = new AnalyticsEvent(action, payload);
                AnalyticsManager.getInstance().send(event);
            }
        }));
    }

    public AnalyticsTracker(JSONObject properties) {
        action = null;
        this.properties = properties;

        this.eventSubject = PublishSubject.create();
        this.eventSubject.subscribe(SafeObserver.create(new Action1<Payload>() {
            @Override
            public void call(Payload payload) {
                InsertLogger.d("Sending analytics.");
                // Reads the field at emit time, so a later setProperties call changes what
                // following events carry.
                AnalyticsEvent event = new AnalyticsEvent(AnalyticsTracker.this.properties, payload);
                AnalyticsManager.getInstance().send(event);
            }
        }));
    }

    /**
     * Events from this tracker ignore the properties field, so setProperties has no effect on
     * them.
     */
    public AnalyticsTracker(ActionPayload action) {
        this.action = action;
        properties = null;

        if (this.action != null) {
            // Registers this tracker on the wrapped action.
            this.action.getAction().setTracker(this);
        }

        this.eventSubject = PublishSubject.create();
        this.eventSubject.subscribe(SafeObserver.create(new Action1<Payload>() {
            @Override
            public void call(Payload payload) {
                InsertLogger.d("Sending analytics.");
                AnalyticsEvent event = new AnalyticsEvent(action, payload);
                AnalyticsManager.getInstance().send(event);
            }
        }));
    }

    public ActionPayload getAction() {
        return action;
    }

    /**
     * These properties become the event's payload properties and override the tracker's properties
     * on duplicate keys.
     */
    public void emit(String event, JSONObject properties, String endpoint) {
        Payload payload = new Payload(event, properties, endpoint);
        this.eventSubject.onNext(payload);
    }

    public void setProperties(JSONObject properties) {
        this.properties = properties;
    }

    public JSONObject getProperties() {
        return properties;
    }

    /**
     * An inner class, so every Payload is tied to the tracker whose emit method created it.
     */
    public final class Payload {
        public final String name;
        public final JSONObject properties;
        public final long timestamp;
        public final String endpoint;

        public Payload(String name, JSONObject properties, String endpoint) {
            this.name = name;
            this.properties = properties;
            // Stamped when the payload is built, in epoch milliseconds, which is effectively the
            // time emit was called.
            this.timestamp = System.currentTimeMillis();
            this.endpoint = endpoint;
        }

        public String getName() {
            return name;
        }

        public JSONObject getProperties() {
            return properties;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getEndpoint() {
            return endpoint;
        }
    }
}
