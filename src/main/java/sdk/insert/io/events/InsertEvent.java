/*
 * Pairs an event id with a Configuration holding the action string given at construction. The
 * EventActions constants carry "show" and "preview", but the constructor accepts any string and
 * does not check it against them.
 */
package sdk.insert.io.events;

/**
 * An app event that an insert is configured to follow.
 */
public class InsertEvent {

    public enum EventActions {
        SHOW("show"),
        PREVIEW("preview");

        public final String action;

        EventActions(String action) {
            this.action = action;
        }
    }

    public final String mId;
    public final Configuration mConfiguration;

    public InsertEvent(String id, String action) {
        mId = id;
        mConfiguration = new Configuration(action);
    }

    public String getId() {
        return mId;
    }

    public Configuration getConfiguration() {
        return mConfiguration;
    }

    public static final class Configuration {
        public final String mAction;

        public Configuration(String action) {
            mAction = action;
        }

        public String getAction() {
            return mAction;
        }
    }
}
