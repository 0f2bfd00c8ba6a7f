/*
 * Pairs an action's type text with its configuration. The id stays -1 until a caller assigns mId,
 * and the tracker stays null until setTracker, so users of getId and getTracker must handle those
 * unset values.
 */
package sdk.insert.io.actions;

import sdk.insert.io.analytics.AnalyticsTracker;

/**
 * An action the SDK performs for the app, with its configuration and the tracker that reports on
 * it.
 */
public class InsertAction {

    public enum InsertActions {
        TOAST("toast"),
        VISUAL("visual");

        public final String type;

        InsertActions(String type) {
            this.type = type;
        }
    }

    public final String mType;
    public final InsertActionConfiguration mConfiguration;
    /**
     * -1 marks an action that has no id yet.
     */
    public int mId = -1;
    public AnalyticsTracker mTracker;

    public InsertAction(String type, InsertActionConfiguration configuration) {
        mType = type;
        mConfiguration = configuration;
    }

    public int getId() {
        return mId;
    }

    public InsertActionConfiguration getConfiguration() {
        return mConfiguration;
    }

    public AnalyticsTracker getTracker() {
        return mTracker;
    }

    public void setTracker(AnalyticsTracker tracker) {
        mTracker = tracker;
    }
}
