/*
 * Sends an activity up to its declared parent, tagging the parent intent with a "selected_tab"
 * extra. When the parent must be recreated, or the activity is the root of its task, a fresh back
 * stack is built; otherwise the app navigates back to the existing parent.
 */
package com.weldatra.advodroid.deeplinking.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;

public class DeeplinkBackstackManagment {

    public static void manageBackstack(Activity activity) {
        manageBackstack(activity, null);
    }

    public static void manageBackstack(Activity activity, String tabToOpen) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        // If the activity declares no parent, nothing happens.
        if (upIntent != null) {
            upIntent.putExtra("selected_tab", tabToOpen);
            if (NavUtils.shouldUpRecreateTask(activity, upIntent) || activity.isTaskRoot()) {
                TaskStackBuilder taskStackbuilder = TaskStackBuilder.create(activity);
                taskStackbuilder.addNextIntentWithParentStack(upIntent);
                taskStackbuilder.startActivities();
            }
            else {
                NavUtils.navigateUpTo(activity, upIntent);
            }
        }
    }
}
