/*
 * Shows Snackbars on an activity's content view with an OK action, which can optionally finish the
 * activity, plus offline and timeout variants of those Snackbars. The static snackbarList records
 * which of the two network messages is up, so each kind shows at most once at a time. An entry is
 * added just before showing and removed in onDismissed; for timeout it is also removed when Retry
 * runs. While an entry remains, the matching show method returns null instead of a Snackbar.
 */
package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

public class SnackBarUtils {
    /**
     * One key per network message kind, used only for de-duplication in snackbarList.
     */
    enum SnackbarTypes {
        NO_NETWORK,
        NETWORK_TIMEOUT
    }

    /**
     * Public and static, so every caller shares one list and any code can clear an entry early.
     */
    public static List<SnackbarTypes> snackbarList = new ArrayList<>();

    /**
     * finishActivity is fixed to false here, so OK only dismisses the Snackbar.
     */
    public static Snackbar showSnackBar(final Activity activity, final int messageId, boolean isShortDuration) {
        return showSnackBar(activity, activity.findViewById(android.R.id.content), messageId, false, isShortDuration);
    }

    public static Snackbar showSnackBar(final Activity activity, final String message, boolean isShortDuration) {
        return showSnackBar(activity, activity.findViewById(android.R.id.content), message, false, isShortDuration);
    }

    /**
     * message is either a string resource id, passed as an Integer, or any object whose toString
     * is shown. shortDuration true maps to LENGTH_LONG, and false maps to LENGTH_INDEFINITE, which
     * stays until dismissed.
     */
    public static Snackbar showSnackBar(final Context context, final View snackBarView, final Object message, boolean finishActivity, boolean shortDuration) {
        Snackbar snackBar = Snackbar.make(snackBarView, message instanceof Integer ? context.getString((int) message) : message.toString(), shortDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing happens only for an Activity context that is not already finishing, so
                // a non-Activity context just dismisses.
                if (finishActivity && context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).finish();
                }
            }
        });
        snackBar.show();
        return snackBar;
    }

    /**
     * Returns null without showing anything while an offline Snackbar is already tracked. This
     * version is always indefinite, because shortDuration is passed as false.
     */
    public static Snackbar showOfflineSnackBar(final View snackBarView, final boolean finishActivity, final Context context) {
        if (snackbarList.contains(SnackbarTypes.NO_NETWORK)) {
            return null;
        }
        snackbarList.add(SnackbarTypes.NO_NETWORK);
        final Snackbar snackbar = showSnackBar(context, snackBarView, R.string.network_offline, finishActivity, false);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // Runs for every dismiss reason, including action tap, swipe or replacement, so
                // the next offline message can show.
                snackbarList.remove(SnackbarTypes.NO_NETWORK);
            }
        });
        return snackbar;
    }

    public static Snackbar showOfflineSnackBar(final Context context, final boolean finishActivity) {
        // A non-Activity context has no content view to attach to, so it gets null.
        if (!(context instanceof Activity)) return null;
        return showOfflineSnackBar(((Activity) context).findViewById(android.R.id.content), finishActivity, context);
    }

    /**
     * Works like the view-based overload but lets the caller pick the duration. It also returns
     * null for a non-Activity context.
     */
    public static Snackbar showOfflineSnackBar(final Context context, final boolean finishActivity, boolean shortDuration) {
        if (snackbarList.contains(SnackbarTypes.NO_NETWORK) || !(context instanceof Activity)) {
            return null;
        }
        snackbarList.add(SnackbarTypes.NO_NETWORK);
        final Snackbar snackbar = showSnackBar(context, ((Activity) context).findViewById(android.R.id.content), R.string.network_offline, finishActivity, shortDuration);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                snackbarList.remove(SnackbarTypes.NO_NETWORK);
            }
        });
        return snackbar;
    }

    public static Snackbar showTimeoutSnackBar(final Context context, final Runnable action) {
        if (!(context instanceof Activity)) return null;
        return showTimeoutSnackBar((Activity) context, ((Activity) context).findViewById(android.R.id.content), action);
    }

    /**
     * Always LENGTH_LONG. Retry runs the action, unless the activity is finishing or destroyed.
     */
    public static Snackbar showTimeoutSnackBar(final Activity activity, final View snackBarView, final Runnable action) {
        if (snackbarList.contains(SnackbarTypes.NETWORK_TIMEOUT)) {
            return null;
        }
        snackbarList.add(SnackbarTypes.NETWORK_TIMEOUT);
        Snackbar snackBar = Snackbar.make(snackBarView, R.string.network_timeout, Snackbar.LENGTH_LONG);
        snackBar.setAction(R.string.retry, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    // Skips the action, but onDismissed still clears the mark.
                    return;
                }
                action.run();
                // Removing an absent entry only returns false, so clearing here and again in
                // onDismissed does no harm.
                snackbarList.remove(SnackbarTypes.NETWORK_TIMEOUT);
            }
        });
        snackBar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                snackbarList.remove(SnackbarTypes.NETWORK_TIMEOUT);
            }
        });
        snackBar.show();
        return snackBar;
    }
}
