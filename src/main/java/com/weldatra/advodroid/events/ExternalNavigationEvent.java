package com.weldatra.advodroid.events;

/**
 * Event broadcasted when a login flow button leads to a url outside the app. The stage is the
 * flow stage the button belongs to, or null when the sender gives none.
 */
public class ExternalNavigationEvent {

    public String mDestinationUrl;
    public String mStage;

    public ExternalNavigationEvent(String destinationUrl) {
        this(destinationUrl, null);
    }

    public ExternalNavigationEvent(String destinationUrl, String stage) {
        mDestinationUrl = destinationUrl;
        mStage = stage;
    }
}
