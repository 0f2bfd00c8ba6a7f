// Stand-in for the in-app guide SDK's preview repository, which the guide designer's service
// fills (that service is not available): without it there is no preview event or insert.
package sdk.insert.io.network.data.preview.repository;

import sdk.insert.io.actions.InsertAction;
import sdk.insert.io.events.InsertEvent;

public final class InsertRepository {

    private static final InsertRepository instance = new InsertRepository();

    public volatile InsertEvent mPreviewEvent;
    public volatile InsertAction mPreviewInsert;

    public static InsertRepository getInstance() {
        return instance;
    }

    public InsertEvent getPreviewEvent() {
        return mPreviewEvent;
    }

    public InsertAction getPreviewInsert() {
        return mPreviewInsert;
    }
}
