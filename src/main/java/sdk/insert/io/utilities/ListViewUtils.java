package sdk.insert.io.utilities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public final class ListViewUtils {

    private ListViewUtils() {
    }

    /**
     * Whether the activity's window shows a list (a list view or a recycler view).
     */
    public static boolean containsListView(Activity activity) {
        return ViewHierarchy.traverse(activity.getWindow().getDecorView(), new ViewHierarchy.Visitor() {
            @Override
            public boolean visit(View v, Bundle bundle) {
                return ViewUtils.isList(v) && v.isShown();
            }
        }, new Class[0]);
    }
}
