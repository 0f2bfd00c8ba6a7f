/*
 * Wraps Android runtime permission requests behind an optional explanation dialog. Callers pass
 * permissions (with human labels) to askMultiplePermissions, askPermission or
 * askPermissionCustomDialog; each filters out permissions already granted via addPermission, and
 * if none remain calls the callback's takeAction at once. Otherwise a dialog (AlertDialog or
 * PermissionDialogFragment) may be shown first, whose positive button calls requestPermission and
 * whose negative button calls takeCancelAction. The system's grant or deny result is delivered to
 * the fragment or activity, not to the callback.
 */
package com.weldatra.advodroid;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.weldatra.advodroid.ui.common.permission.PermissionDialogFragment;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PermissionManager {


    /**
     * In this class takeAction runs only when nothing needed requesting; takeCancelAction runs
     * when the user declines the explanation dialog.
     */
    public interface PermissionGrantedCallback {
        void takeAction(int requestCode);
        void takeCancelAction(int requestCode);
    }

    /**
     * @return true if we need to show the native ask permission dialog, else should show our custom Alert dialog
     */
    public static boolean addPermission(List<String> permissionsList, String permission, Activity activity) {
        // Returns true when already granted; otherwise appends the permission and returns the
        // rationale flag, which Android reports false both on a first request and after "don't ask
        // again".
        if (!checkIfPermissionGranted(permission, activity)) {
            permissionsList.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        // Already permission granted
        return true;
    }




    /**
     * ask multiple permissions in one layman explained message
     * @param permissionListWithTitles   - Key of this map consists permission
     *                                   - Value of the map consists permissionLabel,
     *                                   - Ex: "android.permission.CAMERA","video recording is required"
     *
     */
    public static void askMultiplePermissions(Map<String, String> permissionListWithTitles
            , Fragment fragment, int permissionRequestCode, PermissionGrantedCallback callback, Activity activity, boolean skipHelperMsg ){

        String message = "";
        List<String> permissionsList = new ArrayList<>();
        StringBuilder permissionsStringBuilder = new StringBuilder();

        // With no activity nothing happens and no callback is invoked.
        if(activity == null) return;

        for (String permission : permissionListWithTitles.keySet()) {
            // Labels are collected only for missing permissions whose rationale flag is false;
            // missing ones with a true flag are still requested but get no text in the message.
            if (!addPermission(permissionsList, permission, activity)) {
                permissionsStringBuilder.append(permissionListWithTitles.get(permission)).append(",");
            }
        }

        if(permissionsStringBuilder.length() > 0){
            // Drops the trailing comma: labels "camera" and "storage" become "camera,storage",
            // then the helper string is prefixed unless skipHelperMsg is set.
            permissionsStringBuilder.setLength(permissionsStringBuilder.length() - 1);
            message = permissionsStringBuilder.toString();
            message = (skipHelperMsg ? "" : activity.getString(R.string.permission_helper)) + "" + message;
        }

        if (permissionsList.size() > 0) {
            // If every missing permission had a true rationale flag the message stays empty and
            // the system request is made with no explanation dialog.
            if (StringUtils.isNotEmpty(message)) {

                // Hides the keyboard before the dialog; confirming requests the full missing list,
                // not only the labelled ones.
                UIUtil.hideKeyboard(activity);
                showMessageOKCancel(message,
                        (dialog, which) -> requestPermission(permissionsList, permissionRequestCode, activity, fragment),
                        (dialog, which) -> {
                            if(callback != null ) { callback.takeCancelAction(permissionRequestCode); }
                        }, activity
                );
                return;
            }
            requestPermission(permissionsList, permissionRequestCode, activity, fragment);
        }else {
            if(callback != null ) callback.takeAction(permissionRequestCode);
        }
    }


    /**
     * show custom dialog.
     * @param title - title of the custom dialog (holder)
     * @param message - message of the custom dialog (holder)
     * @param iconResourceId - resource Id of the icon (holder)
     */
    public static void askPermissionCustomDialog(Map<String, String> permissionListMap, String title, String message, int iconResourceId, Fragment fragment, int permissionRequestCode, PermissionGrantedCallback callback, Activity activity) {

        List<String> permissionsList = new ArrayList<>();

        // Only the map's keys are read; the rationale result is ignored, so the custom dialog
        // appears whenever anything is missing and a title is given.
        for (String permission : permissionListMap.keySet()) {
            addPermission(permissionsList, permission, activity);
        }

        if (permissionsList.size() > 0) {
            if (StringUtils.isNotEmpty(title)) {

                UIUtil.hideKeyboard(activity);
                showCustomMessageDialog(title, message,iconResourceId,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermission(permissionsList, permissionRequestCode, activity, fragment);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(callback != null ) { callback.takeCancelAction(permissionRequestCode); }
                        }
                    }, activity
                );
                return;
            }
            requestPermission(permissionsList, permissionRequestCode, activity, fragment);
        }else {
            if(callback != null ) callback.takeAction(permissionRequestCode);
        }

    }
    /**
     * ask one permission with custom message dialog for rationale (showing the layman message).
     */
    public static void askPermission(String permission, String message, Activity activity, int permissionRequestCode, PermissionGrantedCallback callback){

        Map<String, String> permissionListMap = new HashMap<>();
        permissionListMap.put(permission, message);

        // A null fragment makes requestPermission go through ActivityCompat, so results arrive at
        // the activity; the helper prefix is always included.
        askMultiplePermissions(permissionListMap, null, permissionRequestCode, callback, activity, false);
    }



    public static boolean checkIfPermissionGranted(String permission, Activity activity) {
        int result = ContextCompat.checkSelfPermission(activity, permission);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    public static void requestPermission(List<String> permissionsList, int permissionRequestCode, Activity activity, Fragment fragment) {
        // Flag set on the shared application instance before the system prompt appears, ahead of
        // the request itself.
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        // A fragment takes priority so the result reaches its onRequestPermissionsResult; with
        // neither fragment nor activity nothing is requested.
        if(fragment != null) {
            fragment.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), permissionRequestCode);
        }else if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), permissionRequestCode);
        }
    }

    public static void showCustomMessageDialog(String title, String message, int iconResourceId, DialogInterface.OnClickListener positiveActionListener,
                                                DialogInterface.OnClickListener negativeActionListener, Activity activity){
            // The cast requires the activity to be a FragmentActivity, otherwise a
            // ClassCastException is thrown.
            PermissionDialogFragment.createInstance(title, message,
                    iconResourceId, positiveActionListener, negativeActionListener)
                    .show(((FragmentActivity)activity).getSupportFragmentManager(), "PermissionDialogFragment");
    }


    public static void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, Activity activity) {
        AlertDialog.Builder dialog = new  AlertDialog.Builder(activity,R.style.AlertDialogTheme);
        // Non-cancelable so back or an outside tap cannot dismiss it; the user must press OK or
        // Cancel, so one of the two listeners always runs.
        dialog.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), okListener)
                .setNegativeButton(activity.getString(R.string.cancel), cancelListener)
                .create()
                .show();
    }
}
