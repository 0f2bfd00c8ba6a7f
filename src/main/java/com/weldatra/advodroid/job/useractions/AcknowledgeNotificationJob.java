/*
 * Tells the server that a notification was acknowledged. The result is reported on the EventBus as
 * a NOTIFICATION_DISMISS AssistantEvent that carries true on success and false on error. Unlike
 * the other user-action jobs, it neither requires network nor is persisted, so it is lost if the
 * app stops before it runs. Jobs in its group still run one at a time.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AcknowledgeNotificationJob extends Job {

    /**
     * Transient, so it is empty until onRun injects it.
     */
    @Inject
    public transient UserActionService mUserActionService;

    public String mSessionId, mNotificationId;

    public AcknowledgeNotificationJob(String sessionId, String notificationId) {
        //Group ID limits simultaneous actions of this type.
        super(new Params(Priority.HIGH).groupBy("acknowledge_notification_action"));
        mSessionId = sessionId;
        mNotificationId = notificationId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {

        // Injection must come before the request, since the service field starts out null.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        mUserActionService.acknowledgeNotification(mSessionId, mNotificationId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Subscribers learn that the dismissal succeeded; the response body is not
                        // read.
                        EventBus.getDefault().post(new AssistantEvent<>(AssistantEvent.EventTyp.NOTIFICATION_DISMISS, true));
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Base error handling runs first, then subscribers are told that the
                        // dismissal failed.
                        super.onErrorResponse(error);
                        EventBus.getDefault().post(new AssistantEvent<>(AssistantEvent.EventTyp.NOTIFICATION_DISMISS, false));
                    }

                });
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
