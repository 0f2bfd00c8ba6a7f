/*
 * Signs the user out on the server from a background job queue. The job is persisted and needs
 * network, and jobs in its group run one at a time. Its AdminService is injected when it runs, and
 * it sends one logout request carrying the session, the current program and an optional list of
 * extra program ids. The outcome goes only to analytics tracking. The logout-all constructor reads
 * and changes AppStateManger state before the job is queued.
 */
package com.weldatra.advodroid.job.adminactions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class LogoutJob extends BaseJob {

    /**
     * Transient, so it is not stored with the persisted job; onRun injects it again before use.
     */
    @Inject
    public transient AdminService mAdminService;

    public String mSessionId,mProgramId;
    /**
     * Comma-separated ids of the other programs to sign out of; stays null unless the logout-all
     * constructor fills it.
     */
    public String mProgramIds;

    public LogoutJob(String sessionId, String programId) {
        //Group ID limits simultaneous actions of this type.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("admin_logout_action"));
        mSessionId = sessionId;
        mProgramId = programId;
    }

    //* When logoutAllPrograms is set, points the session and program at the first logged-in program
    //* and passes the remaining program ids as a comma-separated list
    //* @param sessionId
    //* @param programId
    //* @param logoutAllPrograms
    public LogoutJob(String sessionId, String programId, boolean logoutAllPrograms){
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("admin_logout_action"));
        // The sessionId and programId arguments are ignored here. Example: logged-in ids [A, B, C]
        // make A current, mProgramId A and mProgramIds "B,C"; with only [A], mProgramIds is the
        // empty string. At least one program must be logged in, since get(0) throws on an empty
        // list.
        if (logoutAllPrograms){
            List<String> loggedIntoProgramIds = AppStateManger.getLoggedIntoProgramIds();
            AppStateManger.setCurrentProgramId(loggedIntoProgramIds.get(0));
            mSessionId = StateManager.getSessionId(getApplicationContext());
            mProgramId = AppStateManger.getCurrentProgramId();
            // Dropping the head leaves only the remaining programs for the join; this removes it
            // from the list object AppStateManger returned.
            loggedIntoProgramIds.remove(0);
            mProgramIds = StringUtils.join(loggedIntoProgramIds, ",");
        }else{
            mSessionId = sessionId;
            mProgramId = programId;
        }
    }

    @Override
    public void onRun() {
        // Injection happens here rather than in the constructor because the transient service
        // field is empty after the job is restored from storage.
        WeldaTraApplication.get(getApplicationContext()).component().inject(this);

        // onRun only issues the request; success or failure reaches the listeners, not the queue.
        mAdminService.logout(getApplicationContext().getPackageName(),
                mProgramId,
                mSessionId,
                mProgramIds,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonTrackingUtil.trackSettings("ADV:Settings:SignOut:success");
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void handleServerError(ApiErrorResponse errorResponse) {
                        // Base handling runs first, then the failure is tracked with the menu
                        // label and the server response.
                        super.handleServerError(errorResponse);
                        CommonTrackingUtil.trackSettings("ADV:Settings:SignOut:error", "organization_menu", errorResponse);
                    }

                    @Override
                    public void handleNoNetwork(ApiErrorResponse errorResponse) {
                        // The no-network path tracks the numeric error code and a fixed label
                        // instead of the whole response.
                        CommonTrackingUtil.trackSettings("ADV:Settings:SignOut:error", "organization_menu", String.valueOf(errorResponse.errorCode), "No Network Error");

                    }
                });
    }
}
