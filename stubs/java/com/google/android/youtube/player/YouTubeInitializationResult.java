// Stand-in for the YouTube Android Player API (not served): the outcome of starting a player.
// Without the YouTube service the only outcome is SERVICE_MISSING, which installing nothing here
// can fix, so it is not user-recoverable.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
