package sdk.insert.io.utilities;

import android.app.Activity;

import sdk.insert.io.actions.VisualInsert;
import sdk.insert.io.analytics.ActionPayload;

public final class InsertViewUtils {

    private InsertViewUtils() {
    }

    /**
     * An insert shows on a live activity, and once a session unless its configuration allows
     * multiple shows.
     */
    public static boolean canShowInsert(Activity activity, VisualInsert insert, ActionPayload payload) {
        if (activity == null || activity.isFinishing() || insert == null || payload == null) {
            return false;
        }
        boolean multiple = insert.getConfiguration() != null && insert.getConfiguration().isMultipleShows();
        return multiple || !InsertSession.isInsertDismissed(String.valueOf(insert.getId()));
    }
}
