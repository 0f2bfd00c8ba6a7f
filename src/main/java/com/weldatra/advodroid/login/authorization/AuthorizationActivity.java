package com.weldatra.advodroid.login.authorization;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authorization.authorizationManager.EmailAuthenticationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.ResetPasswordManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.deeplink.LoginDeepLinkHelper;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.geb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Authorizes a session into its program: after a login (no link), and for the account links the
 * backend mails (email confirmation, password reset) and the in-app password update
 * ("password_update"), whose authorization manager first redeems the link. The membership,
 * program art and profile are loaded, a first login is offered the session guard, and the
 * program opens.
 */
public class AuthorizationActivity extends BaseFragmentActivity implements BaseAuthorizationManager.AuthorizationNotificationUIInterface {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getApplication()).component().inject(this);

        Uri link = getIntent().getData();
        String url = getIntent().getDataString();
        DeviceSessionGuardManager deviceSessionGuardManager = new DeviceSessionGuardManager(this);
        switch (LoginDeepLinkHelper.getDeepLinkTarget(url)) {
            case EMAIL_CONFIRMATION:
                new EmailAuthenticationManager(this, link, deviceSessionGuardManager)
                        .validateEmail(LoginDeepLinkHelper.getEmailAuthToken(url));
                break;
            case PASSWORD_RESET:
                new ResetPasswordManager(this, this, link, deviceSessionGuardManager)
                        .initializePasswordRest(LoginDeepLinkHelper.getPasswordResetAuthToken(url));
                break;
            case PASSWORD_UPDATE:
                new ResetPasswordManager(this, this, Uri.parse("password_update"), deviceSessionGuardManager)
                        .initializePasswordUpdate();
                break;
            default:
                if (link == null) {
                    new BaseAuthorizationManager(this, null, deviceSessionGuardManager).authorize();
                } else {
                    handleAuthDeepLinkError(null);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * A first login offers the session guard. Once the member answers it the program opens; a
     * guard to enable is set up above it by the guard's own screen.
     */
    @Subscribe
    public void onEvent(DeviceSessionGuardEvent event) {
        Intent main = MainActivity.makeIntent(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        switch (event.mCurrentStage) {
            case SESSION_GUARD_NO_THANKS:
            case SESSION_GUARD_REMIND_LATER:
                startActivity(main);
                finish();
                break;
            case FINGERPRINT_LOGIN_SETUP:
            case KEYGUARD_LOGIN_SETUP:
                startActivities(new Intent[] {main, DeviceSessionGuardActivity.makeIntent(this, true).putExtra("enable_now", true)});
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The password form of the flow the server sent (a new password for a reset link, or the old
     * and new ones for an update).
     */
    @Override
    public void showPasswordReset(AuthenticationFlowResponse response) {
        LoginNotificationFragment fragment = new LoginNotificationFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("flow_data", response.getFlows().get(0));
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.root_container, fragment).commit();
    }

    @Override
    public void showLockScreen(String programName) {
        ToastUtil.show(this, R.string.login_account_locked, Toast.LENGTH_LONG);
        AccountUtils.performLogout(this);
        finish();
    }

    /**
     * A link that can't be redeemed shows why (the server's message when there is one) and,
     * without a session, goes back to the start.
     */
    @Override
    public void handleAuthDeepLinkError(ApiErrorResponse error) {
        if (isFinishing()) {
            return;
        }
        String message = error != null && error.hasErrors() ? error.getErrors().get(0).getTitle() : getString(R.string.login_link_invalid);
        ToastUtil.show(this, message, Toast.LENGTH_LONG);
        if (!SessionManager.isUserLoggedIn(this)) {
            startActivity(new Intent(this, LauncherActivity.class));
        }
        finish();
    }
}
