/*
 * Refreshes the current program's membership and then its program details, storing both through
 * AccountUtils. initializeLocalData starts the chain: getProgramMembership calls the admin service
 * with the session and program ids from StateManager. If the response carries a current
 * membership, it saves it, refreshes the cached profile and then calls getProgramData, whose first
 * program is written into state using the stored context. The injected services are filled in by
 * the constructor, so the fetch methods only work after construction.
 */
package com.weldatra.advodroid.activityfeed;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.SnackBarUtils;

import javax.inject.Inject;

/**
 * Helper class which fetches details of program and program membership
 */

public class FeedFetcherHelper {
    public Context context;
    public LifecycleOwner lifecycleOwner;


    @Inject
    public AdminService mAdminService;
    @Inject
    public CacheManager mCacheManager;


    /**
     * Injection uses the component reached from the given context, filling both service fields
     * before any fetch.
     */
    public FeedFetcherHelper( Context context,LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        WeldaTraApplication.get(context).component().inject(this);
    }

    /**
     * The request is tied to the stored lifecycle owner and reads only the first program, so the
     * response must contain at least one; errors go to a plain ApiErrorListener.
     */
    public final void getProgramData() {
        mAdminService.getProgram(
                lifecycleOwner,
                StateManager.getSessionId(WeldaTraApplication.getInstance()),
                StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                programResponse -> {
                    Program program = programResponse.getPrograms().get(0);
                    AccountUtils.setProgramInfoStateManager(context, program);
                },
                new ApiErrorListener()
        );
    }

    public void getProgramMembership() {
        mAdminService.getProgramMembershipV2(
                StateManager.getSessionId(WeldaTraApplication.getInstance()),
                StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                response -> {
                    // A null response or one with no current membership stores nothing and skips
                    // the program fetch.
                    if (response != null && response.getCurrentProgramMemberShip() != null) {
                        AccountUtils.initProgramMembership(response.getCurrentProgramMemberShip());
                        mCacheManager.refreshCachedProfile();
                        getProgramData();
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse errorResponse) {
                        // Only the no-network case is overridden, showing the offline snack bar;
                        // other errors keep ApiErrorListener's default handling.
                        SnackBarUtils.showOfflineSnackBar(context, false);
                    }
                }
        );
    }


    public void initializeLocalData() {
        this.getProgramMembership();
    }
}
