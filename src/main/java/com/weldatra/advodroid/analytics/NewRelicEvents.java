/*
 * Records web view load failures as New Relic custom events. NRlogWebViewFail puts the failing
 * URL, error code and reason into an attribute map. It passes that map, the category and
 * searchNumber as the event name to NewRelic.recordCustomEvent.
 */
package com.weldatra.advodroid.analytics;

import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;
import java.util.Map;

public class NewRelicEvents {

    public static void NRlogWebViewFail(String eventCategory, String searchNumber, String failingUrl, String description, int errorCode) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("ADV:url", failingUrl);
        attributes.put("ADV:errorCode", errorCode);
        attributes.put("ADV:reason", description);
        String event = searchNumber;
        logNewRelicEvent(eventCategory, event, attributes);
    }

    public static void logNewRelicEvent(String eventCategory, String event, Map<String, Object> attributes) {
        NewRelic.recordCustomEvent(eventCategory, event, attributes);
    }

}
