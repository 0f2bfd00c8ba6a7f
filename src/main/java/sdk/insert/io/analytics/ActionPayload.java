package sdk.insert.io.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.actions.InsertAction;
import sdk.insert.io.events.InsertEvent;

/**
 * The insert an analytics event is about, and the app event that showed it.
 */
public class ActionPayload {

    public enum ErrorReason {
        ERROR_REASON_VIDEO("video");

        public final String mReason;

        ErrorReason(String reason) {
            mReason = reason;
        }
    }

    public final InsertAction mAction;
    public final InsertEvent mEvent;

    public ActionPayload(InsertAction action, InsertEvent event) {
        mAction = action;
        mEvent = event;
    }

    public InsertAction getAction() {
        return mAction;
    }

    /**
     * Adds the insert's id and the showing event's id to an event's JSON.
     */
    public void applyTo(JSONObject json, String eventName) throws JSONException {
        if (mAction != null) {
            json.put("insertId", mAction.getId());
        }
        if (mEvent != null) {
            json.put("triggerEventId", mEvent.getId());
        }
    }
}
