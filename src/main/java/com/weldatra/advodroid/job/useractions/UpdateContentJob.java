/*
 * Queues a persisted, network-bound, high-priority job that sends an edit of already published
 * content to the server. Either constructor fixes the payload as a SubmitContentModel, which is
 * the state kept when the job is stored; the services are transient and are injected at the start
 * of onRun. A success shows a long toast. A server error posts a snack bar whose retry action
 * enqueues a fresh job built from the same model.
 */
package com.weldatra.advodroid.job.useractions;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.SnackBarEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * To update published content
 */
public class UpdateContentJob extends BaseJob {

  /**
   * Transient, so it is not stored with the persisted job and stays null until onRun injects it;
   * the same holds for apiJobManagerHandler below.
   */
  transient public
  @Inject
  UserActionService mUserActionService;
  transient public
  @Inject
  ApiJobManagerHandler apiJobManagerHandler;
  public SubmitContentModel model;

  public UpdateContentJob(SubmitContentViewModel model) {
    // All update jobs share one group, so the queue runs them one after another rather than in
    // parallel.
    super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("update_content_action"));
    // Channel ids are sent only when the view model allows editing channels; otherwise null is
    // passed in their place.
    this.model = new SubmitContentModel(model.isAllowedToEditChannels ? model.mSelectedChannelIds : null,
        model.mContentType, model.mPreviewCardTitle,
        model.mDescriptionText, model.mSelectedColor,
        model.contentId, model.canSubmitAsOwner());
  }

  public UpdateContentJob(SubmitContentModel model) {
    super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("update_content_action"));
    this.model = model;
  }

  @Override
  public void onRun() {
    // Injection has to come before the service call, because both transient fields are null after
    // the job is restored from storage.
    WeldaTraApplication.getInstance().component().inject(this);
    mUserActionService.updateContent(model, response -> ToastUtil.show(getApplicationContext(), R.string.post_update_success, Toast.LENGTH_LONG), new ApiErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // After the base listener's own error handling, failure is reported by posting the snack
        // bar event.
        EventBus.getDefault().post(failureEvent());
      }
    });
  }

  public final SnackBarEvent failureEvent() {
    // -2: the snackbar stays until dismissed or its action is taken
    return new SnackBarEvent(R.string.post_update_failure, R.color.post_submission_failure, R.color.feed_bg_color, R.string.retry, -2,
        () -> {
          // The retry enqueues a new job built from the same model instead of rerunning this one.
          // It needs apiJobManagerHandler, which is set only once this job's onRun has injected
          // it.
          UpdateContentJob updateContentJob = new UpdateContentJob(model);
          apiJobManagerHandler.getApiJobManager().addJobInBackground(updateContentJob);
        }
    );
  }
}
