/*
 * Turns bus events into snackbars on one view: offline notices, login success, plain text
 * notifications, a link to the app's settings page, post submission failures, and fully described
 * SnackBarEvent requests. The handler registers with the default EventBus in its constructor and
 * stays registered until the owner is destroyed; at that point it leaves the lifecycle and
 * unregisters. A failed submission can be retried, which records an analytics event and queues a
 * new submit job built from the same model.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.SnackBarEvent;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.events.SnackBarProgramSettingsEvent;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnackBarEventsHandler implements LifecycleObserver {
    public final LifecycleOwner lifecycleOwner;
    public final View view;
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    public SnackBarEventsHandler(LifecycleOwner lifecycleOwner, View view) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;

        // Injection comes before register so that the job handler is set before any event reaches
        // a subscriber method, including a sticky event that EventBus delivers during register.
        WeldaTraApplication.getInstance().component().inject(this);

        EventBus.getDefault().register(this);
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(){
        this.lifecycleOwner.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NoNetworkEvent event) {
        SnackBarUtils.showOfflineSnackBar(view.getContext(), false);
    }

    /**
     * Called from the failure snackbar's retry action, before the submit job is queued.
     */
    public final void trackSubmitPostRetryTapMetric() {

        BehaviorAnalytics.trackEvent("ADV:Submit:Retry:tap");

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessfulEvent event) {
        // Removing the sticky event first means the login message is shown only once and is not
        // replayed to subscribers that register later.
        EventBus.getDefault().removeStickyEvent(event);
        Snackbar loginSnackBar = Snackbar.make(view,
                R.string.login_successful, Snackbar.LENGTH_LONG);
        View loginSnackView = loginSnackBar.getView();
        loginSnackView.setBackgroundColor(view.getContext().getResources().getColor(R.color.green));
        TextView loginSnackBarTextView = loginSnackView.findViewById(R.id.snackbar_text);
        loginSnackBarTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        loginSnackBar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnackBarNotificationEvent event) {
        // event.getText() is used directly as the message, shown for the long duration with
        // default styling.
        Snackbar.make(this.view, event.getText(), Snackbar.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnackBarProgramSettingsEvent event) {
        Snackbar snackbar = Snackbar.make(this.view, R.string.permission_not_granted, Snackbar.LENGTH_LONG);
        // The action opens this app's details page in system settings, addressed by a package URI
        // built from the view context's package name. The action label is the literal text Launch.
        snackbar.setAction("Launch", v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", view.getContext().getPackageName(), null);
            intent.setData(uri);
            view.getContext().startActivity(intent);
        });
        snackbar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SubmitContentEvent submitContentEvent) {
        // snackBar stays null for any status other than FAILURE or IMAGE_DELETED_ON_DEVICE, and
        // the null check below then shows nothing.
        Snackbar snackBar = null;
        Context ctx = view.getContext();
        SubmitContentEvent.Status mStatus = submitContentEvent.mStatus;

        // failure snackbar
        if (mStatus == SubmitContentEvent.Status.FAILURE) {
            snackBar = Snackbar.make(view,
                    R.string.post_submission_failure, Snackbar.LENGTH_LONG);
            // The snackbar is created with LENGTH_LONG and then switched to indefinite, so the
            // failure stays on screen until it is dismissed or retried.
            snackBar.setDuration(Snackbar.LENGTH_INDEFINITE);
            snackBar.getView().setBackgroundColor(ctx.getResources().getColor(R.color.post_submission_failure));
            snackBar.setActionTextColor(ctx.getResources().getColor(R.color.feed_bg_color));

            snackBar.setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackSubmitPostRetryTapMetric();
                    // Retry queues a fresh SubmitContentJob in the background with the event's
                    // model.
                    apiJobManagerHandler.getApiJobManager().addJobInBackground(
                            new SubmitContentJob(submitContentEvent.model));
                }
            });

        } else if (mStatus == SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE) {
            snackBar = Snackbar.make(view,
                    R.string.post_submission_deleted_image, Snackbar.LENGTH_LONG);
            snackBar.getView().setBackgroundColor(ctx.getResources().getColor(R.color.post_submission_failure));
            TextView snackBarTextView = snackBar.getView().findViewById(R.id.snackbar_text);
            snackBarTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            snackBarTextView.setTextScaleX((float) .90);

        }
        if (snackBar != null) {
            snackBar.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnackBarEvent event) {
        // event.length is passed through unchanged as the snackbar duration.
        Snackbar snackBar = Snackbar.make(view, event.messageResId, event.length);

        // A zero resource id means the field is unset: bgColorResId sets the background and
        // textColorResId colours the action text.
        if (event.bgColorResId != 0) {
            snackBar.getView().setBackgroundResource(event.bgColorResId);
        }

        if (event.textColorResId != 0) {
            snackBar.setActionTextColor(view.getContext().getResources().getColor(event.textColorResId));
        }

        if(event.action != null) {
            // actionTextResId is used only when an action is present; tapping the button runs
            // event.action.
            snackBar.setAction(event.actionTextResId, view -> event.action.run());
        }

        snackBar.show();
    }
}
