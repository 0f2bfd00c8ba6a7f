/*
 * Reports the outcome of submitting a SubmitContentModel with a Status and an optional message.
 * All three fields are final, so an event cannot change after it is posted.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

public class SubmitContentEvent {

    public final SubmitContentModel model;
    public final Status mStatus;
    public final String mMessage;

    /**
     * This form delegates with a null message, so subscribers must allow mMessage to be null.
     */
    public SubmitContentEvent(final SubmitContentModel model,
                              final Status status) {
        this(model, status, null);
    }

    public SubmitContentEvent(final SubmitContentModel model,
                              final Status status,
                              final String message) {
        this.model = model;
        this.mStatus = status;
        this.mMessage = message;
    }

    /**
     * IMAGE_DELETED_ON_DEVICE is a third outcome, separate from FAILURE.
     */
    public enum Status {
        SUCCESS,
        FAILURE,
        IMAGE_DELETED_ON_DEVICE
    }
}
