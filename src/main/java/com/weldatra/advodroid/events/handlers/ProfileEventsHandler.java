/*
 * Shows snackbars on one view for unpublished-post and avatar-upload bus events, but only while
 * its lifecycle owner is resumed. The constructor injects the job handler and then adds itself as
 * a lifecycle observer. Resume registers it with the default EventBus and pause unregisters it, so
 * events posted while paused are not delivered here. Destroy detaches it from the lifecycle. A
 * failed avatar upload offers a retry action that queues a new upload job.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileEventsHandler implements LifecycleObserver {
    public final LifecycleOwner lifecycleOwner;
    public final View view;
    /**
     * Filled in by the application component during construction; only the retry action of the
     * avatar failure snackbar uses it.
     */
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    public ProfileEventsHandler(LifecycleOwner lifecycleOwner, View view) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        WeldaTraApplication.getInstance().component().inject(this);
        // addObserver brings a new observer up to the owner's current state, so if the owner is
        // already resumed, onActivityResume and the EventBus registration run inside this call.
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        // EventBus rejects a second registration of the same subscriber, so each register here
        // must be balanced by the unregister in onActivityPause.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(){
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    //post submission not published snackbar
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PostNotPublishedEvent event) {
        // event.resId is used as the message resource; the snackbar gets a black background and
        // horizontally centred text.
        Snackbar snackBar = Snackbar.make(view,
                event.resId, Snackbar.LENGTH_LONG);
        View snackView = snackBar.getView();
        snackView.setBackgroundColor(view.getContext().getResources().getColor(R.color.black));
        TextView snackBarTextView = snackView.findViewById(R.id.snackbar_text);
        snackBar.setActionTextColor(view.getContext().getResources().getColor(R.color.feed_bg_color));
        snackBarTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackBar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UploadAvatarEvent uploadAvatarEvent) {
        Snackbar snackBar = null;

        // The snackbar always starts with the avatar failure text, and the deleted-image branch
        // replaces it. A status matched by neither branch builds the snackbar but never shows it.
        snackBar = Snackbar.make(view,
                R.string.avatar_upload_failure, Snackbar.LENGTH_LONG);

        View snackView = snackBar.getView();
        // failure snackbar
        if (uploadAvatarEvent.getStatus() == UploadAvatarEvent.Status.FAILURE) {
            // An indefinite duration keeps the failure message on screen until it is dismissed or
            // the retry action is tapped.
            snackBar.setDuration(Snackbar.LENGTH_INDEFINITE);
            snackView.setBackgroundColor(view.getContext().getResources().getColor(R.color.post_submission_failure));
            snackBar.setActionTextColor(view.getContext().getResources().getColor(R.color.feed_bg_color));
            snackBar.setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry reads the current program id and session id when the button is tapped,
                    // and reuses the photo URI and user id carried by the event.
                    apiJobManagerHandler.getApiJobManager().addJobInBackground(
                            new UploadProfileImageJob(uploadAvatarEvent.getPhotoUri(), StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                                    StateManager.getSessionId(WeldaTraApplication.getInstance()), uploadAvatarEvent.getUserId()));
                }
            });
            snackBar.show();
        } else if (uploadAvatarEvent.getStatus() == UploadAvatarEvent.Status.IMAGE_DELETED_ONDEVICE) {
            snackBar.setText(R.string.post_submission_deleted_image);
            snackView.setBackgroundColor(view.getContext().getResources().getColor(R.color.post_submission_failure));
            TextView snackBarTextView = snackView.findViewById(R.id.snackbar_text);
            snackBarTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The message text is drawn at 90% of its normal width.
            snackBarTextView.setTextScaleX((float) .90);
            snackBar.show();
        }
    }
}
