/*
 * Adds or removes a bookmark reaction on a content card on the server, chosen by mBookmarkStatus,
 * and announces the outcome with a BookmarkContentEvent. When the job is queued it refreshes the
 * custom tab views. When it runs, it injects its transient services and sends the request. On a
 * server error it writes the opposite status to the local feed repository and posts a failure
 * event that carries that opposite state. The job is persisted and needs network, and jobs in its
 * group run one at a time.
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
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.BookmarkContentEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BookmarkContentJob extends Job {

    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient FeedRepository mFeedRepository;

    /**
     * True means add the bookmark, false means remove it.
     */
    public boolean mBookmarkStatus;
    public String mSessionId;
    public String mCurrentChannelProgramId;
    /**
     * mCardId is the id sent to the server; mFeedId keys the local repository write and the custom
     * tab update.
     */
    public String mCardId, mFeed, mFeedId;
    /**
     * Used only for the custom tab view update in onAdded.
     */
    public String mPosition, mLocation, mProfile, mChannelId;

    public BookmarkContentJob(String currentChannelProgramId, String sessionId, String feedId, String cardId, boolean bookmarkStatus, String feed, String position, String location, String profile, String channelId) {
        //Group ID limits simultaneous actions of this type.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("content_bookmark_action"));
        mCurrentChannelProgramId = currentChannelProgramId;
        mBookmarkStatus = bookmarkStatus;
        mSessionId = sessionId;
        mFeedId = feedId;
        mCardId = cardId;
        mFeed = feed;
        mPosition = position;
        mLocation = location;
        mProfile = profile;
        mChannelId = channelId;
    }

    @Override
    public void onAdded() {
        // Runs when the job enters the queue, before any network request, so the tab views change
        // without waiting for the server.
        CustomTabBroadcastReceiver.updateCustomTabRemoteViews(mFeedId, mChannelId, mPosition, mLocation, mProfile);
    }

    @Override
    public void onRun() throws Throwable {

        // Both services are transient and are null until this injection.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        if (mBookmarkStatus) {

            // The reaction type "bookmark" selects the reaction that is added; on success the
            // event reports the card as BOOKMARKED.
            mUserActionService.addReactionToContent(mSessionId, mCardId, mCurrentChannelProgramId, "bookmark", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    EventBus.getDefault().post(new BookmarkContentEvent(mCardId, ApplicationConstants.Status.SUCCESS, ApplicationConstants.BookmarkType.BOOKMARKED));
                }
            }, new ApiErrorListener() {
                @Override
                public void handleServerError(ApiErrorResponse errorResponse) {
                    super.handleServerError(errorResponse);
                    // Example: a failed add (mBookmarkStatus true) stores false and posts FAILURE
                    // with UNBOOKMARKED, so the event and the repository agree on the resulting
                    // state.
                    updateBookmarkContentDB(!mBookmarkStatus);
                    EventBus.getDefault().post(new BookmarkContentEvent(mCardId, ApplicationConstants.Status.FAILURE, ApplicationConstants.BookmarkType.UNBOOKMARKED));
                }
            });
        } else {

            // Removal sends the same session, card, program and reaction type as the add branch.
            mUserActionService.deleteReactionFromContent(mSessionId, mCardId, mCurrentChannelProgramId, "bookmark",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            EventBus.getDefault().post(new BookmarkContentEvent(mCardId, ApplicationConstants.Status.SUCCESS, ApplicationConstants.BookmarkType.UNBOOKMARKED));
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);
                            // A failed removal stores true and posts FAILURE with BOOKMARKED.
                            updateBookmarkContentDB(!mBookmarkStatus);
                            EventBus.getDefault().post(new BookmarkContentEvent(mCardId, ApplicationConstants.Status.FAILURE, ApplicationConstants.BookmarkType.BOOKMARKED));
                        }
                    });

        }
    }

    /**
     * Writes bookmarkStatus for mFeedId. subscribe() with no callbacks starts the write and
     * ignores its outcome. It needs mFeedRepository, so it works only after onRun has injected it.
     */
    public final void updateBookmarkContentDB(boolean bookmarkStatus) {
        mFeedRepository.setBookmarkStatus(mFeedId, bookmarkStatus).subscribe();
    }


    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
