package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.geb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;

public class UIUtil {

    /**
     * Truncated to whole pixels.
     */
    public static int convertDpToPixel(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static float getScreenWidthInPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeightInPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The device's screen width in pixels, sent to the server so it can size feed images.
     */
    public static String getDefaultDeviceWidth() {
        return String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    public static void tintDrawable(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * Scales the red, green and blue parts, so a factor below 1 darkens the colour.
     */
    public static int manipulateColor(int color, float factor) {
        return Color.argb(Color.alpha(color),
                Math.min(Math.round(Color.red(color) * factor), 255),
                Math.min(Math.round(Color.green(color) * factor), 255),
                Math.min(Math.round(Color.blue(color) * factor), 255));
    }

    /**
     * The colour while enabled, and the same colour at 40% opacity while disabled.
     */
    public static Drawable getDisabledStateListDrawable(int color) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(ColorUtils.setAlphaComponent(color, 102)));
        drawable.addState(new int[]{}, new ColorDrawable(color));
        return drawable;
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            hideKeyboard(focus != null ? focus : ((Activity) context).getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Puts the cursor after the text.
     */
    public static void setSelection(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * Lays the content out under a status bar of the given colour.
     */
    public static void setStatusBarImmersiveMode(Window window, int color) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setFitsSystemWindows(View view, boolean fitsSystemWindows, boolean requestApplyInsets) {
        view.setFitsSystemWindows(fitsSystemWindows);
        if (requestApplyInsets) {
            ViewCompat.requestApplyInsets(view);
        }
    }

    /**
     * Tells the member that the network is off. With finishActivity, OK also closes the screen.
     */
    public static void showOfflineDialog(final Activity activity, final boolean finishActivity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.network_offline)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (finishActivity) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Called as a screen closes. When it was the app's last screen, the app's start screen opens
     * so that leaving it does not leave the app.
     */
    public static void handleBackButton(Activity activity) {
        if (Util.getRunningActivityCount() < 2) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Tells the member, through the main screen's snack bar, that a screen was opened with
     * parameters it cannot show.
     */
    public static void snackBarNotifyAboutWrongOpenParameters() {
        EventBus.getDefault().post(new SnackBarNotificationEvent(
                WeldaTraApplication.getInstance().getString(R.string.error_bad_screen_configuration_)));
    }
}
