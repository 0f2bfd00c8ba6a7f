/*
 * Shows a copy dialog for each CopyDialogShowEvent that the default EventBus delivers while the
 * activity is resumed. The constructor adds the handler as a lifecycle observer, and the resume
 * and pause callbacks then register and unregister it, so events posted while the activity is
 * paused never reach it. Choosing the dialog's single item puts the event's text on the clipboard
 * as plain text.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.events.CopyDialogShowEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * While its activity is resumed, answers each CopyDialogShowEvent with a dialog whose one item
 * copies the event's text to the clipboard.
 */
public class CopyDialogHandler implements LifecycleObserver {
    public final AppCompatActivity mActivity;

    public CopyDialogHandler(AppCompatActivity activity) {
        mActivity = activity;
        // The caller only has to create the handler. If the activity is already resumed, the
        // lifecycle replays ON_RESUME to the new observer and registration happens at once.
        mActivity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs this on the UI thread, which the dialog needs for building and showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CopyDialogShowEvent event) {
        new AlertDialog.Builder(mActivity)
                .setItems(new CharSequence[]{mActivity.getString(android.R.string.copy)}, (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, event.getText()));
                })
                .show();
    }
}
