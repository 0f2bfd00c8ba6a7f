/*
 * Submits answers as a queued job and takes one of two paths by mActionType. "submit_onboarding"
 * goes to the authentication service, and on success deletes the feed and posts
 * UpdateFeedEvent(true). Any other value goes to the user action service, and on success posts
 * UpdateFeedEvent(false). On a server error, the onboarding path posts a FAILURE SubmitAnswerEvent
 * with a map from question id to message. The "submit" path posts one FAILURE message, and other
 * action types post nothing. Unlike the other jobs here, its params neither wait for a network
 * connection nor persist.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.geb.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SubmitAnswerJob extends Job {

    /**
     * mFeedId is both the feed deleted after a successful onboarding submission and the id carried
     * by every SubmitAnswerEvent.
     */
    public String mSessionId, mFeedId;
    public String mResponses, mActionType;

    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient FeedRepository mFeedRepository;

    @Inject
    public transient AuthenticationService mAuthenticationService;

    public SubmitAnswerJob(String mSessionId, String mFeedId, String mResponses, String mActionType) {
        super(createParams());
        this.mSessionId = mSessionId;
        this.mFeedId = mFeedId;
        this.mResponses = mResponses;
        this.mActionType = mActionType;
    }

    /**
     * With no requireNetwork the job may run while offline. With no persist it lives only in
     * memory and is dropped if the process ends.
     */
    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        params.groupBy("submit_answer_action");
        return params;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        if (StringUtils.equals("submit_onboarding", mActionType)) {

            mAuthenticationService.submitOnboardingResponses(mSessionId, mResponses,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (StringUtils.equals("submit_onboarding", mActionType))
                                mFeedRepository.deleteFeed(mFeedId) ;
                            EventBus.getDefault().post(new UpdateFeedEvent(true));
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);

                            if (StringUtils.equals("submit_onboarding", mActionType)) {
                                // The map is built from the detail list of the first error only. A
                                // detail with a blank message falls back to that error's title.
                                // For example, details (q1, "Required") and (q2, "") under the
                                // title "Invalid" give q1 "Required" and q2 "Invalid". A repeated
                                // question id keeps the last message.
                                Map<String, String> errorMessages = new HashMap<String, String>();
                                if (errorResponse.hasErrors()) {
                                    ApiErrorResponse.Error error = errorResponse.getErrors().get(0);
                                    for (ApiErrorResponse.Detail detail : error.getDetail()) {
                                        String errorMsg = StringUtils.isNotBlank(detail.getMessage())
                                                ? detail.getMessage()
                                                : errorResponse.getErrors().get(0).getTitle();

                                        errorMessages.put(detail.getQuestionId(), errorMsg);
                                    }
                                }

                                // When the response has errors, the general message is empty and
                                // the map carries the text; otherwise the map is empty and the
                                // api_404_error string is sent.
                                EventBus.getDefault().post(new SubmitAnswerEvent(mFeedId,
                                        ApplicationConstants.Status.FAILURE,
                                        mActionType,
                                        errorResponse.hasErrors() ? "" : WeldaTraApplication.getInstance().getResources().getString(R.string.api_404_error),
                                        errorMessages));
                            }
                        }
                    });
        } else {
            mUserActionService.submitResponses(mSessionId, mResponses,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            EventBus.getDefault().post(new UpdateFeedEvent(false));
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);
                            // Only the "submit" action type reports failure; any other
                            // non-onboarding type ends silently after the base handler.
                            if (StringUtils.equals("submit", mActionType)) {
                                // The first error's title is used if the response has errors;
                                // otherwise the api_404_error resource string.
                                String errorMsg = errorResponse.hasErrors()
                                        ? errorResponse.getErrors().get(0).getTitle()
                                        : WeldaTraApplication.getInstance().getResources().getString(R.string.api_404_error);
                                EventBus.getDefault().post(new SubmitAnswerEvent(mFeedId,
                                        ApplicationConstants.Status.FAILURE,
                                        mActionType,
                                        errorMsg,
                                        null));
                            }
                        }
                    });
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
