package sdk.insert.io.events;

/**
 * What the SDK knows of one activity of the app.
 */
public class ActivityModel {

    public final String mName;
    public volatile boolean mHasListView = false;

    public ActivityModel(String name) {
        mName = name;
    }

    public void checkIfListViewExists(boolean hasListView) {
        mHasListView = hasListView;
    }

    public boolean hasListView() {
        return mHasListView;
    }
}
