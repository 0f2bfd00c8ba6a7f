package com.weldatra.advodroid.events;

/**
 * Event broadcasted to move a login or session guard flow to the flow named by its code. The
 * input text is what the user typed on the screen left (null when none), and the status code is
 * the HTTP status of a failed request (-1 when there is none).
 */
public class FlowNavigationEvent {

    public String mFlowCode;
    public String mInputText;
    public int mStatusCode = -1;

    public FlowNavigationEvent(String flowCode) {
        mFlowCode = flowCode;
    }

    public FlowNavigationEvent(String flowCode, String inputText) {
        mFlowCode = flowCode;
        mInputText = inputText;
    }

    public FlowNavigationEvent(String flowCode, int statusCode) {
        mFlowCode = flowCode;
        mStatusCode = statusCode;
    }
}
