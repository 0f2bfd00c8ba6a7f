/*
 * Keeps a single toast on screen: each call cancels the toast held in toastRef before showing the
 * new one. Calls made off the main thread are re-posted to the main looper through handler, so
 * toasts are always created there. Because the reference is weak, a collected toast is simply not
 * cancelled.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;

import java.lang.ref.WeakReference;

/**
 * Helper Class to handle Toasts, makes sure that Toasts does not show multiple times
 */
public final class ToastUtil {
    public static WeakReference<Toast> toastRef;
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final int resId) {
        show(WeldaTraApplication.getInstance(), resId, Toast.LENGTH_LONG);
    }

    public static void showShort(final int resId) {
        show(WeldaTraApplication.getInstance(), resId, Toast.LENGTH_SHORT);
    }

    public static void show(final Context context, final String text, int duration) {
        show(context, 0, text, duration);
    }

    public static void show(final Context context, final int resId, int duration) {
        show(context, resId, null, duration);
    }

    public static void show(final Context context, final int resId, final String text, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) { // make sure that we are on main thread to create toast
            // Posts the same arguments and returns at once, so the toast appears later on the main
            // thread.
            handler.post(() -> ToastUtil.show(context, resId, text, duration));
            return;
        }
        if (toastRef != null && toastRef.get() != null) {
            toastRef.get().cancel();
        }
        String message;
        // A resId of 0 means use text instead, and the overloads pass 0 or null to pick a source.
        if (resId != 0) {
            message = context.getResources().getString(resId);
        } else {
            message = text;
        }
        Toast toast = Toast.makeText(context, message, duration);
        toast.show();
        toastRef = new WeakReference<>(toast);
    }
}
