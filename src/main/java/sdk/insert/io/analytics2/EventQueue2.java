/*
 * Takes batches of JSON analytics events from an Rx stream and passes each batch to the shared
 * uploader, logging any failure instead of rethrowing it.
 */
package sdk.insert.io.analytics2;

import java.util.List;

import org.json.JSONObject;

import rx.Observer;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.EventUploader;

public final class EventQueue2 implements Observer {

    public String endpoint;

    public EventQueue2(String endpoint) {
        this.endpoint = endpoint;
    }

    public void send(List<JSONObject> events) {
        String endpointURL = null;
        try {
            // A single event may carry its own target endpoint
            if (events.size() == 1 && events.get(0).has("endpointURL")) {
                // A non-String value throws ClassCastException here, which the catch below logs;
                // otherwise endpointURL stays null.
                endpointURL = (String) events.get(0).get("endpointURL");
            }
            // Batches with more than one event always pass a null endpoint.
            EventUploader.getInstance().upload(events, true, endpointURL);
        } catch (Exception e) {
            InsertLogger.w(e, e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
        InsertLogger.i("Completed!");
    }

    @Override
    public void onError(Throwable e) {
        InsertLogger.d("Error sending analytics: " + e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // A non-list value throws ClassCastException to the stream caller, before send's own catch
        // applies.
        List<JSONObject> events = (List<JSONObject>) o;
        send(events);
    }
}
