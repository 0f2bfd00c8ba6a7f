package com.weldatra.advodroid.events;

/**
 * Event broadcasted to inform of SubmissionError events.
 */
public class SubmissionErrorEvent {

    public String mError;

    /**
     * The error text is stored without any null or empty check.
     */
    public SubmissionErrorEvent(String errorString) {
        mError = errorString;
    }

    public String getErrorString() {
        return mError;
    }
}
