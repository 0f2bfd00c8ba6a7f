/*
 * Builds the submit tab from two service calls and the uploads in progress. onCreateView binds the
 * stats and summary models, the adapter and the bottom sheet, observes the stored upload jobs and
 * calls loadData. loadData also runs on pull-to-refresh, on tab selection, on a finished upload
 * and on a successful submission. Upload reports arrive as EventBus events from onCreate to
 * onDestroy, and the adapter's uploads card is created for the first unfinished upload. Retry,
 * cancel and remove on that card go to the job manager and the jobs table.
 */
package com.weldatra.advodroid.submitcontent;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SubmissionContainerViewModel;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.submitcontent.listener.OnSlidingTouchListener;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The submit tab: the member's submission stats, buttons for each kind of post, and a bottom
 * sheet with uploads in progress and the summary of the member's posts by state.
 */
public class SubmissionStatsFragment extends Fragment implements BottomNavigationTab, UploadingContentCardClickHandler {

    /**
     * The injected fields are filled by the component in onCreate, before onCreateView reads them.
     */
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public ContentService mContentService;
    @Inject
    public JobRepository mJobRepository;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public EventQueue mEventQueue;

    public SubmissionContainerViewModel mViewBinder;
    public SubmitPostAdapter mAdapter;
    /**
     * These models are created with the fragment rather than the view, so a recreated view binds
     * to the data already loaded.
     */
    public final SubmissionStatsDataModel mStatsDataModel = new SubmissionStatsDataModel();
    public final SubmissionContainerDataModel mDataModel = new SubmissionContainerDataModel();
    /**
     * True keeps the chevron animating. It becomes false the first time the sheet is opened by a
     * slide or a tap, and this class never sets it back to true.
     */
    public final ObservableBoolean mAnimateChevron = new ObservableBoolean(true);
    /**
     * Holds the card click handler's work and the job removals; onDestroy clears it.
     */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public BottomSheetBehavior mBottomSheetBehavior;
    public SubmissionStatsClickHandler mClickHandler;

    public static SubmissionStatsFragment createFragment() {
        return new SubmissionStatsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onCreateView, which passes mCacheManager and mEventQueue to
        // the click handler and observes mJobRepository.
        WeldaTraApplication.getInstance().component().inject(this);
        // Uploads report while the submit screen covers this tab, so the tab listens for its
        // whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_submission_container, container, false);
        // Kept in a field because onRequestPermissionsResult forwards the storage grant to this
        // handler.
        mClickHandler = new SubmissionStatsClickHandler(getActivity(), this, mCacheManager, mEventQueue);
        BaseArticleCardClickHandler buttonHandler = new BaseArticleCardClickHandler(getActivity(),
                StateManager.getHomeChannelId(getActivity()), "submission", mCompositeDisposable);
        // The event handlers check mAdapter for null because events can arrive after onCreate
        // registers the fragment but before this line runs.
        mAdapter = new SubmitPostAdapter(buttonHandler, mClickHandler, mApiJobManagerHandler.getApiJobManager(), this);

        mViewBinder.submissionData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinder.setStatsdata(mStatsDataModel);
        mViewBinder.setData(mDataModel);
        mViewBinder.setClickHandler(mClickHandler);
        mViewBinder.setResentActivityAdapter(mAdapter);
        mViewBinder.setAnimateState(mAnimateChevron);
        // A pull-to-refresh reruns loadData; the summary callbacks turn the refreshing indicator
        // off again.
        mViewBinder.swipeContainer.setOnRefreshListener(this::loadData);
        initializeBottomSheet();

        // Uploads stored in the jobs table that nothing reports on were cut off (the app was
        // closed): they show as failed, ready to be retried. A running upload's next report
        // updates its row again.
        mJobRepository.getJobsLiveData().observe(this, this::showStoredUploads);
        loadData();
        return mViewBinder.getRoot();
    }

    /**
     * The sheet cannot be hidden and starts collapsed. A slide up on the stats card only opens it,
     * while the chevron toggles between collapsed and expanded.
     */
    public final void initializeBottomSheet() {
        mBottomSheetBehavior = BottomSheetBehavior.from(mViewBinder.submissionInfoBottomSheet);
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mViewBinder.statsInfoCard.setOnTouchListener(new OnSlidingTouchListener(getActivity()) {
            @Override
            public boolean onSlideUp() {
                // A slide up in any state other than collapsed changes nothing, but it still
                // consumes the touch by returning true.
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    mAnimateChevron.set(false);
                }
                return true;
            }
        });
        mViewBinder.bottomchevron.setOnClickListener(v -> {
            boolean collapsed = mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
            mBottomSheetBehavior.setState(collapsed ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
            mAnimateChevron.set(false);
        });
    }

    /**
     * Reloads the stats and the submission summary.
     */
    public final void loadData() {
        // The stats and summary requests run independently. Only the summary callbacks clear the
        // refreshing flag, so a stats failure never affects the indicator.
        String sessionId = StateManager.getSessionId(getActivity());
        String programId = StateManager.getCurrentProgramId(getActivity());
        mContentService.getSubmissionStats(sessionId, StateManager.getProfileId(getActivity()), programId,
                mStatsDataModel::setStatsInfoItems, new ApiErrorListener() {
                    @Override
                    public void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        // the empty state still offers every kind of post
                        mDataModel.setMultistateViewState(2);
                    }
                });
        mContentService.getUserSubmissionSummary(sessionId, programId, summary -> {
            mDataModel.setRefreshing(false);
            // For an empty summary, the global empty state is shown instead and none of the four
            // setItems calls run.
            if (summary.isSummaryResponseEmpty()) {
                mAdapter.showGlobalEmptyState();
                return;
            }
            // Each list goes in with its own type, so the adapter keeps published, pending,
            // scheduled and archived on separate cards.
            mAdapter.setItems(summary.getPublished(), ApplicationConstants.ShortListType.PUBLISHED);
            mAdapter.setItems(summary.getPending(), ApplicationConstants.ShortListType.PENDING);
            mAdapter.setItems(summary.getScheduled(), ApplicationConstants.ShortListType.SCHEDULED);
            mAdapter.setItems(summary.getArchived(), ApplicationConstants.ShortListType.ARCHIVED);
        }, new ApiErrorListener() {
            @Override
            public void handleNoNetwork(ApiErrorResponse error) {
                mDataModel.setRefreshing(false);
                SnackBarUtils.showOfflineSnackBar(getActivity(), true);
            }

            @Override
            public void handleServerError(ApiErrorResponse error) {
                super.handleServerError(error);
                mDataModel.setRefreshing(false);
            }

            @Override
            public void handleTimeOut(ApiErrorResponse error) {
                // A timeout only stops the refresh indicator, with no message and no call to
                // super.
                mDataModel.setRefreshing(false);
            }
        });
    }

    /**
     * Every stored job whose tag has no row on the uploads card yet goes through onEvent as an
     * unfinished upload carrying the error message, the same path a live upload report takes. Jobs
     * that already have a row are skipped, so a later change to the table does not add duplicate
     * rows. A null list does nothing.
     */
    public final void showStoredUploads(List<UploadContentJobModel> jobs) {
        if (jobs == null) {
            return;
        }
        for (UploadContentJobModel job : jobs) {
            if (isShown(job.tag)) {
                continue;
            }
            onEvent(new UploadingContentEvent(true, getString(R.string.uploading_error_message), true,
                    job.tag, job.title, job.contentUri, job.title, job.description, job.channelIds,
                    ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO));
        }
    }

    /**
     * Rows are matched by job tag: with rows tagged "a" and "b", the tag "a" gives true. Without
     * an uploads card, nothing is shown yet, so the result is false.
     */
    public final boolean isShown(String jobTag) {
        if (mAdapter.getUploadContentShortListCardModel() == null) {
            return false;
        }
        for (UploadContentShortListCardDataModel model : mAdapter.getUploadContentShortListCardModel().mShortlistCardModels) {
            if (jobTag.equals(model.getJobTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Progress and results of video uploads go to the uploads card, which is created for the first
     * one. A finished upload is a new post in the summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingContentEvent event) {
        if (mAdapter == null) {
            return;
        }
        // A finished upload updates its row only if the card exists; no card is created for it.
        // The summary is then reloaded, so the new post appears there.
        if (event.isFinished()) {
            if (mAdapter.getUploadContentShortListCardModel() != null) {
                mAdapter.addUploadingContent(event);
            }
            loadData();
            return;
        }
        // The first unfinished upload creates the card before its row is added.
        if (mAdapter.getUploadContentShortListCardModel() == null) {
            mAdapter.addUploadContentShortList();
        }
        mAdapter.addUploadingContent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitContentEvent event) {
        // Only a successful submission triggers a reload, and only once the view and adapter
        // exist.
        if (mAdapter != null && event.mStatus == SubmitContentEvent.Status.SUCCESS) {
            loadData();
        }
    }

    /**
     * A tap on a post of the summary that is not out yet. Only the screen in front shows it: the
     * content lists show their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostNotPublishedEvent event) {
        // The snackbar needs the view, and it is shown only while this tab is resumed.
        if (isResumed() && mViewBinder != null) {
            Snackbar.make(mViewBinder.getRoot(), event.resId, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The row's job tag is reused, so later reports for the retried upload match the same row
     * through isShown and the adapter.
     */
    @Override
    public void onRetryUploading(UploadContentShortListCardDataModel model) {
        // The job is stored already, so it is not stored again.
        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new UploadVideoJob(model.getChannelIds(),
                model.getTitle(), model.getDescription(), model.getFilePath(), model.getUrl(), model.getJobTag(), true));
    }

    @Override
    public void onCancelUploading(UploadContentShortListCardDataModel model) {
        // This cancels any queued or running job with the row's tag, then deletes the stored job.
        // The removal's subscription is held in mCompositeDisposable, so onDestroy clears it.
        mApiJobManagerHandler.getApiJobManager().cancelJobsInBackground(null, TagConstraint.ANY, model.getJobTag());
        mCompositeDisposable.add(mJobRepository.removeJob(model.getJobTag(), model.getFilePath()).subscribe());
    }

    @Override
    public void onRemoveFromUplodingList(UploadContentShortListCardDataModel model) {
        // This only deletes the stored job; it cancels nothing in the job manager.
        mCompositeDisposable.add(mJobRepository.removeJob(model.getJobTag(), model.getFilePath()).subscribe());
    }

    /**
     * The click handler asks for storage (request code 0) before a photo or video post; once it
     * is granted the submit screen opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is empty when the request was interrupted, so the length check keeps an
        // interrupted request from counting as granted.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mClickHandler.onPermissionGranted();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onSelectionChanged(int actionType) {
        // 0: the tab was selected
        if (actionType == 0 && mAdapter != null) {
            // Each time the tab is selected after the view exists, the stats and summary are
            // fetched again.
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // This pairs with the register in onCreate. Clearing the disposables drops any job removal
        // still pending.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
