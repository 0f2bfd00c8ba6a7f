/*
 * Confirms an advocate's email from a deep link for the current program and, on success, logs the
 * user in. The base class supplies the program data, the authentication service, the activity and
 * the notification UI used here. When the program data is missing, the constructor and
 * validateEmail report a deep-link error, and validateEmail then skips the service call.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class EmailAuthenticationManager extends BaseAuthorizationManager {


    public EmailAuthenticationManager(AppCompatActivity activity, Uri uri,
                                      DeviceSessionGuardManager deviceSessionGuardManager) {
        super(activity, uri, deviceSessionGuardManager);
        if (mProgramData == null) {
            mNotificationUIInterface.handleAuthDeepLinkError(null);
        }
    }

    /**
     * A response carrying a code counts as a failure. Otherwise the returned session id is stored
     * first, then the sticky LoginSuccessfulEvent is posted and the program info saved before
     * authorize runs. A response with neither a code nor data does nothing.
     */
    public void validateEmail(String email) {
        if (mProgramData != null) {

            mAuthenticationService.advocateEmailConfirmation(mProgramData.getId(), email,
                    new Response.Listener<AuthenticationResponse>() {
                        @Override
                        public void onResponse(AuthenticationResponse response) {
                            if (response.getCode() != null)  {
                                mNotificationUIInterface.handleAuthDeepLinkError(null);
                            } else {
                                if (response.getData() != null) {
                                    StateManager.setSessionId(mActivity, response.getData().getSessionId());
                                    EventBus.getDefault().postSticky(new LoginSuccessfulEvent());

                                    AccountUtils.setProgramInfoStateManager(mActivity,mProgramData);

                                    authorize();

                                }
                            }
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void handleNoNetwork(ApiErrorResponse response) {
                            super.handleNoNetwork(response);
                            UIUtil.showOfflineDialog(mActivity, true);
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


}
