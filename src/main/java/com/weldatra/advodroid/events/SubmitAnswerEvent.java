/*
 * Reports the outcome of submitting an answer for one feed card: its id, a Status, an action type,
 * a failure text and a map of errors keyed by string.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

import java.util.Map;

/**
 * Event broadcasted to update submission status
 */
public class SubmitAnswerEvent {

    public String mFeedId;
    public ApplicationConstants.Status mstatus;
    /**
     * No getter exists for the action type, so subscribers read this public field directly.
     */
    public String mActionType;
    public String mFailureText;
    /**
     * The map reference is stored as given, not copied, so later changes by the sender show
     * through getErrors.
     */
    public Map<String,String> mErrorMap;

    public SubmitAnswerEvent(String feedcardId, ApplicationConstants.Status status,
                             String actionType, String failureText, Map<String, String> errorMap) {

        this.mFeedId = feedcardId;
        this.mstatus = status;
        this.mActionType = actionType;
        this.mFailureText = failureText;
        this.mErrorMap = errorMap;

    }

    public String getFeedId() {
        return mFeedId;
    }


    public ApplicationConstants.Status getStatus() {
        return mstatus;
    }

    public String getFailureText() {
        return mFailureText;
    }


    public Map<String,String> getErrors() {
        return this.mErrorMap;
    }
}
