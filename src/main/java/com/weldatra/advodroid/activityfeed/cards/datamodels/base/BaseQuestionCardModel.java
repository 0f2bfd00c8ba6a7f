/*
 * Backs a feed card that asks one question and sends either the answer or a dismissal to the
 * server. Each instance gets its feed repository and job-manager handler from the application's
 * injection component in its constructor, and starts a response wrapper tagged with the current
 * program id. Subclasses decide whether the answer is valid and supply its text. onSaveClicked and
 * dismissQuestions both check the network, put one Response into the wrapper, mark the card as
 * submitting, delete the feed entry locally and queue a background SubmitAnswerJob that carries
 * the wrapper as JSON; when offline they only post a NoNetworkEvent.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import android.content.Context;
import android.view.View;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.QuestionsResponse;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Completable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseQuestionCardModel extends BaseCardModel {

    /**
     * Filled by the inject call in the constructor and used to remove the card's feed entry once
     * an answer or dismissal is queued.
     */
    @Inject
    public FeedRepository mFeedRepository;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    /**
     * Becomes true when a submission or dismissal is queued; nothing in this class sets it back to
     * false.
     */
    public boolean mSubmissionInProcess;
    public boolean mSubmissionError;
    public String mFailureText;
    public String mHelpText;
    public Feed mFeedItem;
    /**
     * Created once per instance and reused; each submit or dismiss sets its response just before
     * it is serialized for the job.
     */
    public QuestionsResponse mQuestionResponses = new QuestionsResponse();
    public boolean mIsRequiredQuestion;
    public String mTitle;

    /**
     * The program id is read before injection runs, and both steps go through the application
     * singleton, so the application must exist before any card model is built.
     */
    public BaseQuestionCardModel() {
        mQuestionResponses.setProgramId(StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()));
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    }

    @Override
    public String getCardId() {
        // Throws NullPointerException if setFeedItem has not been called, and every submit and
        // dismiss path calls this.
        return mFeedItem.getId();
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    public boolean getSubmissionError() {
        return mSubmissionError;
    }


    public boolean getSubmissionInProcess() {
        return mSubmissionInProcess;
    }

    public String getFailureText() {
        return mFailureText;
    }

    public String getHelpText() {
        return mHelpText;
    }

    public boolean getRequiredQuestion() {
        return mIsRequiredQuestion;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The setters that notify pass a fixed data-binding property id so bound views refresh; the
     * ids 99, 136, 13 and 124 match the ones used by the same setters in QuestionModel.
     */
    public void setSubmissionInProcess(boolean mSubmissionInProcess) {
        this.mSubmissionInProcess = mSubmissionInProcess;
        notifyPropertyChanged(141);
    }

    public void setSubmissionError(boolean mSubmissionError) {
        this.mSubmissionError = mSubmissionError;
        notifyPropertyChanged(33);
    }

    /**
     * Unlike the neighbouring setters, this one sends no change notification.
     */
    public void setFeedItem(Feed mFeedItem) {
        this.mFeedItem = mFeedItem;
    }

    public void setFailureText(String failureText) {
        this.mFailureText = failureText;
        notifyPropertyChanged(99);
    }

    public void setHelpText(String helpText) {
        this.mHelpText = helpText;
        notifyPropertyChanged(136);
    }

    public void setRequiredQuestion(boolean isRequiredQuestion) {
        this.mIsRequiredQuestion = isRequiredQuestion;
        notifyPropertyChanged(13);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(124);
    }


    /**
     * Checks if the card is allowed to submit in its current state
     */
    public abstract boolean isAllowedToSubmit();

    /**
     * Gets the question response for the Card
     */
    public abstract String getQuestionResponse();



    /**
     * Dismissal skips validation and does not hide the keyboard; otherwise it follows the same
     * queue-and-delete steps as onSaveClicked.
     */
    public void dismissQuestions(View view) {
        Context context = view.getContext();
        if (Util.isNetworkConnected(context)) {
            final Response response = new Response();
            response.setQuestionId(getCardId());
            // The answer goes out empty, and the job is told the action is "dismiss".
            response.setAnswerText("");
            mQuestionResponses.setResponse(response);
            setSubmissionInProcess(true);
            // Completable.fromAction with a bare subscribe and no scheduler runs the deletion
            // synchronously on the calling thread, which is the UI thread for a click.
            Completable.fromAction(() -> mFeedRepository.deleteFeed(getCardId())).subscribe();
            // The job receives the current session id, the card id and the wrapper serialized to
            // JSON; it runs in the background, so the card is removed locally before the server
            // responds.
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                        new SubmitAnswerJob(StateManager.getSessionId(WeldaTraApplication.getInstance()),
                                getCardId(), JsonUtil.objToString(mQuestionResponses), "dismiss"));
        } else {
            // When offline, nothing on the card changes; only the event is posted on the default
            // EventBus.
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    /**
     * Submits the answer when it is valid, otherwise shows the required error
     */
    public void onSaveClicked(View view) {
        Context context = view.getContext();
        if (Util.isNetworkConnected(context)) {
            // If validation fails, nothing is queued or deleted; the card stays and shows the
            // localized required text as its error.
            if (isAllowedToSubmit()) {
                UIUtil.hideKeyboard(view);
                Response response = new Response();
                response.setQuestionId(getCardId());
                response.setAnswerText(getQuestionResponse());
                mQuestionResponses.setResponse(response);
                setSubmissionInProcess(true);
                Completable.fromAction(() -> mFeedRepository.deleteFeed(getCardId())).subscribe();
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                        new SubmitAnswerJob(StateManager.getSessionId(WeldaTraApplication.getInstance()),
                                getCardId(), JsonUtil.objToString(mQuestionResponses), "submit"));
                // Analytics are tracked only after a successful queue, not on dismissal or a
                // validation failure.
                OnboardingAnalytics.track(this.getCardId(), "ADV:ContentCard:Question:tap", getCardLocation());
            } else {
                setSubmissionError(true);
                setFailureText(context.getString(R.string.required));
            }
        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }

    }
}
