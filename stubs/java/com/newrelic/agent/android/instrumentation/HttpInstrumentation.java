// Stand-in for New Relic's HttpInstrumentation of the older agents; the served 5.28.1 agent has the
// same call under the name ApacheInstrumentation, so this hands on to it.
package com.newrelic.agent.android.instrumentation;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public final class HttpInstrumentation {

    private HttpInstrumentation() {
    }

    public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request) throws IOException {
        return ApacheInstrumentation.execute(httpClient, request);
    }
}
