/*
 * Drives the reset-password and update-password screens. It fetches the reset flow for the UI, and
 * it reacts to ResetPasswordEvent and SubmissionEvent on the EventBus by sending the matching
 * request, then navigating, showing a toast or notifying the UI. It listens to the EventBus only
 * between the owner's resume and pause, so an event posted while the owner is paused is not
 * delivered unless it is sticky. Each request shows the shared progress dialog first, and the
 * handlers written here dismiss it before acting. For submissions and password updates, a timeout
 * shows a snackbar whose retry reruns the same method with the same event.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This manager handles communication between the UI and the Authorize
 * workflow for reset password.
 * It receives changes from the UI and display whatever needs to be change
 * for the new password screen.
 **/

public class ResetPasswordManager extends BaseAuthorizationManager implements LifecycleObserver {

    /**
     * Set only when an update-password request fails with an error code other than "1"; nothing
     * here clears it.
     */
    public boolean mIsUserLockedOut;


    /**
     * The owner's lifecycle is observed so that EventBus registration follows resume and pause.
     * When the uri's whole string is "password_update", the program data is taken from the cache
     * for the current program id, replacing what the base class set. Otherwise, missing program
     * data is reported as a deep-link error.
     */
    public ResetPasswordManager(AppCompatActivity activity, LifecycleOwner lifecycleOwner, Uri uri,
                                DeviceSessionGuardManager deviceSessionGuardManager) {
        super(activity, uri, deviceSessionGuardManager);

        lifecycleOwner.getLifecycle().addObserver(this);
        if (StringUtils.equals(uri.toString(), "password_update")) {
            mProgramData = ProgramsCacheUtil.getCachedProgramData(StateManager.getCurrentProgramId(activity));
        } else if (mProgramData == null) {
            mNotificationUIInterface.handleAuthDeepLinkError(null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPaused() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A non-blank token selects the reset path. A blank or null token selects the update path,
     * which sends the old password instead.
     */
    @Subscribe
    public void onEvent(ResetPasswordEvent resetPasswordEvent) {
        if (StringUtils.isNotBlank(resetPasswordEvent.mToken)) {
            resetPassword(resetPasswordEvent);
        } else {
            updatePassword(resetPasswordEvent);
        }
    }

    /**
     * Fetches the reset flow for the confirmation token and program, and passes the whole response
     * to the UI to build the screen. Without program data it reports a deep-link error.
     */
    public void initializePasswordRest(String confirmationToken) {

        if (mProgramData != null) {
            mAuthenticationService.advocateGetResetPasswordFlow(confirmationToken,
                    mProgramData.getId(),
                    new Response.Listener<AuthenticationFlowResponse>() {
                        @Override
                        public void onResponse(AuthenticationFlowResponse response) {
                            mNotificationUIInterface.showPasswordReset(response);
                        }
                    }, new ApiErrorListener() {

                        @Override
                        public void handleNoNetwork(ApiErrorResponse response) {
                            super.handleNoNetwork(response);
                            SnackBarUtils.showOfflineSnackBar(mActivity, true);
                        }

                        @Override
                        public void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);
                            mNotificationUIInterface.handleAuthDeepLinkError(errorResponse);
                        }
                    });
        } else {
            mNotificationUIInterface.handleAuthDeepLinkError(null);
        }
    }

    /**
     * Fetches the password flow without a token or program id. The program data check only guards
     * the call, so without program data nothing happens and no error is shown. Errors other than
     * no network are left to the base listener.
     */
    public void initializePasswordUpdate() {

        if(mProgramData != null) {

            mAuthenticationService.advocateGetResetPasswordFlow(
                    response -> mNotificationUIInterface.showPasswordReset(response),
                    new ApiErrorListener() {
                        @Override
                        public void handleNoNetwork(ApiErrorResponse response) {
                            SnackBarUtils.showOfflineSnackBar(mActivity, true);
                        }
                    });
        }
    }

    /**
     * Sends the token and the new password. Success with data stores the session id, posts the
     * sticky LoginSuccessfulEvent, saves the program info and then authorizes, in that order.
     */
    public final void resetPassword(ResetPasswordEvent resetPasswordEvent) {
        mProgressDialog.show();
        if (mProgramData != null) {
            mAuthenticationService.advocateResetPassword(mProgramData.getId(),
                    resetPasswordEvent.mToken,
                    resetPasswordEvent.mPassword,
                    resetPasswordEvent.endPoint,
                    new Response.Listener<AuthenticationResponse>() {
                        @Override
                        public void onResponse(AuthenticationResponse response) {
                            mProgressDialog.dismiss();
                            // A response carrying a code opens the program list and closes this
                            // screen; a response with neither a code nor data only dismisses the
                            // dialog.
                            if (response.getCode() != null) {
                                mActivity.startActivity(new Intent(mActivity, ProgramListActivity.class));
                                mActivity.finish();
                            } else {
                                if (response.getData() != null) {
                                    StateManager.setSessionId(mActivity, response.getData().getSessionId());
                                    EventBus.getDefault().postSticky(new LoginSuccessfulEvent());
                                    AccountUtils.setProgramInfoStateManager(mActivity, mProgramData);
                                    authorize();
                                }
                            }
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void handleNoNetwork(ApiErrorResponse response) {
                            super.handleNoNetwork(response);
                            mProgressDialog.dismiss();
                            SnackBarUtils.showOfflineSnackBar(mActivity, true);
                        }

                        @Override
                        public void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);
                            mProgressDialog.dismiss();
                            if (errorResponse.hasErrors()) {
                                ApiErrorResponse.Error error = errorResponse.getErrors().get(0);
                                // For error code "1" the title is posted as a SubmissionErrorEvent
                                // and the screen stays open. Any other server error goes on to
                                // close the screen.
                                if (StringUtils.equals(error.getCode(), "1")) {
                                    //error from server
                                    EventBus.getDefault().post(new SubmissionErrorEvent(error.getTitle()));
                                    return;
                                }
                            }

                            // Before closing, a user who is not logged in is sent to the
                            // multitenant login with the default code or to the program list,
                            // depending on the app state. For a logged-in user the screen is only
                            // finished.
                            boolean loggedIn = SessionManager.isUserLoggedIn(mActivity);
                            if (!loggedIn) {
                                if (AppStateManger.getIsMultitenant()) {
                                    mActivity.startActivity(MultiTenantLoginActivity.makeIntent(mActivity,
                                            LoginViewController.CODE_DEFAULT, ""));
                                } else {
                                    mActivity.startActivity(new Intent(mActivity, ProgramListActivity.class));
                                }
                            }
                            mActivity.finish();


                        }
                    });
        } else {
            mNotificationUIInterface.handleAuthDeepLinkError(null);
        }
    }

    /**
     * Shared by the success path and the server-error path of the submission call, so both end the
     * same way. A "locked" stage logs the user out app-wide before the activity is finished, and
     * the dialog and activity are each checked for null first.
     */
    public final void handleSubmissionApiCallResult(SubmissionEvent submissionEvent) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (StringUtils.equals(submissionEvent.mStage, "locked")) {
            AccountUtils.performLogout(WeldaTraApplication.getInstance());
        }
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Subscribe
    public void onEvent(SubmissionEvent submissionEvent) {

        submissionApiCall(submissionEvent);
    }

    /**
     * Sends the event's email and password to the event's endpoint, using the program id stored in
     * StateManager rather than mProgramData. Server errors are treated like success and end in
     * handleSubmissionApiCallResult. With no network, the dialog is dismissed and the screen stays
     * open.
     */
    public final void submissionApiCall(SubmissionEvent submissionEvent) {

        mProgressDialog.show();
        String endPoint = submissionEvent.endPoint;

        mAuthenticationService.submitApiRequest(StateManager.getCurrentProgramId(mActivity),
                submissionEvent.mEmail,
                submissionEvent.mPassword,
                true,
                endPoint,
                response -> handleSubmissionApiCallResult(submissionEvent),
                new ApiErrorListener() {

                    @Override
                    public void handleNoNetwork(ApiErrorResponse response) {
                        super.handleNoNetwork(response);
                        mProgressDialog.dismiss();
                        SnackBarUtils.showOfflineSnackBar(mActivity, false);
                    }

                    @Override
                    public void handleServerError(ApiErrorResponse errorResponse) {
                        handleSubmissionApiCallResult(submissionEvent);
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse errorResponse) {
                        super.handleTimeOut(errorResponse);
                        mProgressDialog.dismiss();
                        // The retry reruns the whole call with the same event, which shows the
                        // progress dialog again.
                        SnackBarUtils.showTimeoutSnackBar(mActivity, () -> submissionApiCall(submissionEvent));
                    }
                });
    }

    /**
     * Sends the old and new password for the program; success shows a confirmation toast and
     * closes the screen.
     */
    public final void updatePassword(ResetPasswordEvent resetPasswordEvent) {
        mProgressDialog.show();
        if (mProgramData != null) {
            mAuthenticationService.advocateUpdatePassword(mProgramData.getId(),
                    resetPasswordEvent.mOldPassword,
                    resetPasswordEvent.mPassword,
                    resetPasswordEvent.endPoint,
                    response -> {
                        mProgressDialog.dismiss();
                        ToastUtil.show(R.string.password_update_success);
                        mActivity.finish();
                    },
                    new ApiErrorListener() {
                        @Override
                        public void handleNoNetwork(ApiErrorResponse response) {
                            super.handleNoNetwork(response);
                            mProgressDialog.dismiss();
                            SnackBarUtils.showOfflineSnackBar(mActivity, true);
                        }

                        @Override
                        public void handleServerError(ApiErrorResponse errorResponse) {
                            mProgressDialog.dismiss();
                            // For error code "1" the title is posted as a SubmissionErrorEvent and
                            // the screen stays open. Any other code marks the user as locked out
                            // and shows the lock screen with that code. A server error without
                            // error entries only dismisses the dialog.
                            if (errorResponse.hasErrors()) {
                                ApiErrorResponse.Error error = errorResponse.getErrors().get(0);
                                String errorCode = error.getCode();
                                if (StringUtils.equals(errorCode, "1")) { //error from server
                                    EventBus.getDefault().post(new SubmissionErrorEvent(error.getTitle()));
                                    return;
                                }

                                mIsUserLockedOut = true;
                                mNotificationUIInterface.showLockScreen(errorCode);
                            }
                        }

                        @Override
                        public void handleTimeOut(ApiErrorResponse errorResponse) {
                            super.handleTimeOut(errorResponse);
                            mProgressDialog.dismiss();
                            SnackBarUtils.showTimeoutSnackBar(mActivity, () -> updatePassword(resetPasswordEvent));
                        }
                    });
        } else {
            //Handle null mProgramData Error
            mNotificationUIInterface.handleAuthDeepLinkError(null);
        }
    }

}
