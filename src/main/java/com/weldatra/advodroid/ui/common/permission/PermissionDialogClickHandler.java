/*
 * Routes the allow and cancel actions of a permission AlertDialog to injected listeners, closing
 * the dialog before each listener runs.
 */
package com.weldatra.advodroid.ui.common.permission;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import javax.inject.Inject;

public class PermissionDialogClickHandler {

    public final AlertDialog mAlertDialog;
    public DialogInterface.OnClickListener mAllowAccessClickListener;
    public DialogInterface.OnClickListener mCancelClickListener;

    @Inject
    public PermissionDialogClickHandler(AlertDialog alertDialog, DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener clickListenerCancel) {
        mAlertDialog = alertDialog;
        mAllowAccessClickListener = clickListener;
        mCancelClickListener = clickListenerCancel;
    }

    /**
     * Does nothing when no allow listener was given, so the dialog stays open. Otherwise it
     * cancels the dialog and then reports a positive-button click to the listener.
     */
    public void onAllowClicked() {
        if (mAllowAccessClickListener != null) {
            mAlertDialog.cancel();
            mAllowAccessClickListener.onClick(mAlertDialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * Same pattern as onAllowClicked, but reports BUTTON_NEGATIVE to the cancel listener.
     */
    public void onCancelClicked() {
        if (mCancelClickListener != null) {
            mAlertDialog.cancel();
            mCancelClickListener.onClick(mAlertDialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

}
