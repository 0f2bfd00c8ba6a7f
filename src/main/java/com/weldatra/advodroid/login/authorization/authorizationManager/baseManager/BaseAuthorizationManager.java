/*
 * Drives the steps that follow sign-in for an activity. authorize fetches the current program's
 * membership. On success, initProgramMembershipData sets up the membership and the program assets
 * on an IO thread, then calls getProfileData. getProfileData caches the profile and sends the user
 * either to the device session guard or to MainActivity. The hosting activity must implement
 * AuthorizationNotificationUIInterface, and the constructor injects the four service fields.
 * Session, profile and program ids are read from StateManager on every request rather than kept
 * here.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.Response;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Provide a base class which can be extended for other custom authorization managers
 */
public class BaseAuthorizationManager {

    /**
     * The host activity supplies the context for StateManager lookups and for resources, and the
     * response handlers start new screens from it and finish it.
     */
    public AppCompatActivity mActivity;
    @Inject
    public AuthenticationService mAuthenticationService;
    @Inject
    public AdminService mAdminService;
    @Inject
    public UserActionService mUserActionService;
    @Inject
    public CacheManager mCacheManager;
    public Uri mDeepLinkData;
    public ProgressDialog mProgressDialog;
    public AuthorizationNotificationUIInterface mNotificationUIInterface;
    public Program mProgramData;
    public DeviceSessionGuardManager mDeviceSessionGuardManager;

    /**
     * Callbacks the host activity provides so a manager can show the lock screen, the password
     * reset step or a deep-link error; the constructor rejects any activity that does not
     * implement this.
     */
    public interface AuthorizationNotificationUIInterface {
        void showLockScreen(String programName);
        void showPasswordReset(AuthenticationFlowResponse response);
        void handleAuthDeepLinkError(ApiErrorResponse error);
    }

    /**
     * mActivity is assigned first because the progress dialog needs it for its context and message
     * text. A host without the callback interface throws ClassCastException before injection runs.
     */
    public BaseAuthorizationManager(AppCompatActivity activity, Uri deepLinkData, DeviceSessionGuardManager deviceSessionGuardManager) {
        mDeepLinkData = deepLinkData;
        mActivity = activity;
        mDeviceSessionGuardManager = deviceSessionGuardManager;
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(mActivity.getResources().getString(R.string.awaiting_awesomeness));

        if (!(activity instanceof AuthorizationNotificationUIInterface)) {
            throw new ClassCastException("Hosting activity must implement AuthorizationNotificationUIInterface");
        } else {
            mNotificationUIInterface = (AuthorizationNotificationUIInterface)activity;
        }

        // Fills the @Inject service fields through the application component; authorize and
        // getProfileData call these services, so they must be set before either runs.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        // Resolves the cached program matching the deep link passed to the constructor.
        mProgramData = ProgramsCacheUtil.getCachedProgramData(mDeepLinkData);
    }

    /**
     * Requests membership for the stored session and program. It continues only when both the
     * response and its current membership are present; otherwise the flow stops without any UI
     * change.
     */
    public void authorize(){
        mAdminService.getProgramMembershipV2(
                StateManager.getSessionId(mActivity),
                StateManager.getCurrentProgramId(mActivity),
                new Response.Listener<ProgramMembershipResponse>() {
                    @Override
                    public void onResponse(ProgramMembershipResponse response) {
                        if(response != null && response.getCurrentProgramMemberShip() != null){
                            // The logged-in program is looked up by AppStateManger's current
                            // program id, not the StateManager id sent in the request.
                            AppStateManger.setLoggedInto(ProgramsCacheUtil.getCachedProgramData(AppStateManger.getCurrentProgramId()));
                            // Updating the Programs icon
                            initProgramMembershipData(response);
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse response) {
                        super.handleNoNetwork(response);
                        // Adds the offline dialog on top of the base listener's handling.
                        UIUtil.showOfflineDialog(mActivity, true);
                    }

                    @Override
                    public void handleServerError(ApiErrorResponse response) {
                        super.handleServerError(response);
                        // A server error clears the shared preferences, opens the program list
                        // with a login error toast and finishes this activity, so the user
                        // restarts from program selection.
                        StateManager.clearSharedPref(mActivity);
                        mActivity.startActivity(new Intent(mActivity,
                                ProgramListActivity.class));
                        ToastUtil.show(
                                mActivity,
                                mActivity.getResources().getString(R.string.login_error_screen),
                                Toast.LENGTH_LONG);
                        mActivity.finish();
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse response) {
                        super.handleTimeOut(response);
                    }
                }
        );
    }

    /**
     * Final, so subclasses cannot override it. It runs after asset setup completes, through
     * doOnComplete in initProgramMembershipData.
     */
    public final void getProfileData(){
        mUserActionService.getProfileInfo(
                StateManager.getSessionId(mActivity),
                StateManager.getProfileId(mActivity),
                StateManager.getCurrentProgramId(mActivity),
                new Response.Listener<ProfileDataResponse>() {
                    @Override
                    public void onResponse(ProfileDataResponse response) {
                        // Only the first profile entry is cached, so the response must contain at
                        // least one.
                        mCacheManager.updateUserProfile(response.getProfileData().get(0));

                        // The guard options appear only when the guard can be enabled, a guard
                        // manager was passed in and the remind-me-later flag is set; otherwise
                        // MainActivity opens.
                        if(DeviceSessionGuardManager.canEnableDeviceSessionGuard() && mDeviceSessionGuardManager != null
                                && StateManager.getRemindMeLaterSessionGuard(mActivity)){
                            //device security guard
                            mDeviceSessionGuardManager.displaySessionGuardOptions();
                        } else {
                            // NEW_TASK together with CLEAR_TASK removes the existing task's
                            // activities, so Back cannot return to this screen.
                            mActivity.startActivity(
                                    MainActivity.makeIntent(
                                            mActivity,
                                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                            );

                            mActivity.finish();
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse response) {
                        super.handleNoNetwork(response);
                        UIUtil.showOfflineDialog(mActivity, true);
                    }

                    // Unlike authorize, server errors and timeouts here get only the base
                    // listener's handling.
                    @Override
                    public void handleServerError(ApiErrorResponse response) {
                        super.handleServerError(response);
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse response) {
                        super.handleTimeOut(response);
                    }
                }
        );
    }

    /**
     * The caller must pass a response with a non-null current membership; authorize checks this
     * before calling.
     */
    public final void initProgramMembershipData(ProgramMembershipResponse response) {
        // Runs in order: membership init, clearing the program's asset directory, then copying its
        // drawables. getProfileData runs only after all three succeed, on the same IO thread. Any
        // exception is logged through Timber instead of reaching the user.
        Completable.fromAction(() -> {
            AccountUtils.initProgramMembership(response.getCurrentProgramMemberShip());
            AssetManager.clearProgramAssetsDir(mActivity, response.getCurrentProgramId());
            AssetManager.copyProgramDrawables(mActivity, response.getCurrentProgramId());
        }).doOnComplete(this::getProfileData).subscribeOn(Schedulers.io()).subscribe(() -> { }, throwable -> Timber.e(throwable, "Program assets setup failed."));
    }

}
