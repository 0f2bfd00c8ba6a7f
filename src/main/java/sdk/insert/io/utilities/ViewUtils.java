/*
 * Answers questions about views for the SDK's view identification: how an id reads as a resource
 * name, whether a view is or sits under a list, and whether the front activity has an open drawer.
 * Upward checks follow getParent, while the drawer check walks the window's decor view depth first
 * and stops at the first match.
 */
package sdk.insert.io.utilities;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;

import sdk.insert.io.Insert;
import sdk.insert.io.app.lifecycle.AppLifecycle;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The resource entry name of the view's id; null without an id or for an id made at run time.
     */
    public static String getIdName(View view) {
        // NO_ID short-circuits before any resource lookup.
        if (view == null || view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static boolean isList(View view) {
        return view instanceof AbsListView || view instanceof RecyclerView;
    }

    public static boolean isInsideList(View view) {
        // Starts at the parent, so a list view counts as inside a list only when it is nested in
        // another list.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            // Parents that are not Views, such as the view root at the top of the window, are
            // passed over.
            if (parent instanceof View && isList((View) parent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the activity in front has an open navigation drawer.
     */
    public static boolean isInsideDrawer() {
        Activity activity = AppLifecycle.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }
        return ViewHierarchy.traverse(activity.getWindow().getDecorView(), new ViewHierarchy.Visitor() {
            @Override
            public boolean visit(View v, Bundle bundle) {
                // Returning true stops the walk at the first open drawer. Only the start-side
                // drawer is checked, so a drawer open at the end reads as closed.
                return v instanceof DrawerLayout && ((DrawerLayout) v).isDrawerOpen(GravityCompat.START);
            }
        }, new Class[0]);
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Expects Insert's application context to be set, because its resources supply the
        // metrics.
        return Insert.getApplicationContext().getResources().getDisplayMetrics();
    }
}
