/*
 * Times one API request and reports it as an analytics event if it fails. requestStart must run
 * first: it fills the shared builder with the request's properties and records the start time, and
 * requestError later reuses both.
 */
package com.weldatra.advodroid.analytics;

/**
 * Track request's start and errors. Automatically adds all defaults using {@link BehaviorAnalytics}
 */
public class ApiAnalytics {
    public BehaviorAnalytics.Builder behaviorAnalyticsBuilder;
    public long requestStartTime;

    public void requestStart(String url, String apiBaseUrl, String method) {
        // Assumes url begins with apiBaseUrl. A url equal to the base followed by
        // /users/42/posts?page=2 gives the path /users/42/posts and the short path
        // /users/:number/posts.
        String request = url.substring(apiBaseUrl.length(), url.length());

        String path = request.contains("?") ? request.substring(0, request.indexOf("?")) : request;
        String shortPath = path.replaceAll("/\\d+", "/:number");

        this.behaviorAnalyticsBuilder = BehaviorAnalytics.builder();
        this.behaviorAnalyticsBuilder.put("method", method);
        this.behaviorAnalyticsBuilder.put("short_path", shortPath);
        this.behaviorAnalyticsBuilder.put("path", request);
        this.requestStartTime = System.currentTimeMillis();
    }

    public void requestError() {
        long endTime = System.currentTimeMillis();
        // Milliseconds become seconds, so 1500 ms is reported as 1.5.
        double elapsed = (endTime - this.requestStartTime) / 1000d;
        this.behaviorAnalyticsBuilder.put("elapsed", elapsed);
        this.behaviorAnalyticsBuilder.build().track("ADV:APIRequest:fail");
    }
}
