/*
 * Runs the login for the current program. It loads the program's authentication flow, shows each
 * flow by choosing a fragment from its template, and sends the credentials those fragments submit.
 * Fragments talk to this activity through the default EventBus while it is resumed: flow, pill and
 * external navigation events move between flows or out to the browser, and submission events go to
 * the authentication service. A submission's answer either names the next flow or carries a
 * session, in which case the session is stored and the task is cleared for authorization. Back
 * presses go first to the fragment that last reported itself started.
 */
package com.weldatra.advodroid.login.authentication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.databinding.LoginViewModel;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.PillNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Login to the current program. The program's login flow (from the authentications endpoint)
 * names the screens: the canvas above, and one fragment per flow below, chosen by the flow's
 * stage. Fragments post navigation and submission events; this screen moves between flows and
 * sends the submissions.
 */
public class LoginActivity extends AppCompatActivity implements BaseFragment.FragmentBackHandlerInterface {

    /**
     * Each login fragment hands over the flow it shows.
     */
    public interface LoginActivityDataInterface {
        /**
         * This is the flow the fragment was built from, which arrives in its "flow_data" argument.
         */
        AuthenticationFlowResponse.Flow getFlowData();
    }

    @Inject
    public AuthenticationService mAuthenticationService;
    public LoginViewModel mViewBinder;
    public LoginViewDataModel mDataModel;
    /**
     * Built only after the flow loads, in loadFlow's success callback. showFlow reads it for every
     * navigation.
     */
    public LoginViewController mLoginViewController;
    /**
     * Set through setSelectedFragment from BaseFragment.onStart. It keeps the fragment that
     * started most recently.
     */
    public BaseFragment mSelectedFragment;
    public ProgressDialog mProgressDialog;

    public static Intent makeIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getApplication()).component().inject(this);
        // The dialog cannot be cancelled, so a submission ends only through its callbacks, each of
        // which dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.awaiting_awesomeness));

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.login_multi_state_view);
        mDataModel = new LoginViewDataModel();
        mDataModel.mProgramId = StateManager.getCurrentProgramId(this);
        // State 3 stays until loadFlow's answer switches to 0, or to 1 on a server error.
        mViewBinder.multiState.setViewState(3);
        loadFlow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means events posted while paused
        // are not delivered here. The subscribers have no thread mode, so they run on the poster's
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public final void loadFlow() {
        mAuthenticationService.getAuthenticationFlow(this, StateManager.getCurrentProgramId(this),
                response -> {
                    // Each successful load builds a new controller from the response's flows and
                    // canvas.
                    mLoginViewController = new LoginViewController(new FlowManager(response.getFlows(), response.getCanvas()));
                    mViewBinder.multiState.setViewState(0);
                    // The email the programs were looked up with is filled in.
                    showFlow(LoginViewController.CODE_DEFAULT, AppStateManger.getLoginLookupEmail(), -1);
                },
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse response) {
                        UIUtil.showOfflineDialog(LoginActivity.this, true);
                    }

                    @Override
                    public void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        // The error view replaces the loading state, and the handler's default
                        // handling runs first.
                        mViewBinder.multiState.setViewState(1);
                    }
                });
    }

    /**
     * Shows the flow of the code with the typed email carried over. The default flow is the root
     * of the screen; every other flow is stacked above it, so back returns to the one before.
     */
    public final void showFlow(String code, String email, int pillPosition) {
        // The code chooses the flow, and the flow's template chooses the screen.
        AuthenticationFlowResponse.Flow flow = mLoginViewController.getFlowObjectForCode(code);
        BaseFragment fragment;
        // Login and register share one fragment. The multitenant landing opens another activity
        // with the code and email and leaves this screen unchanged. Landing shows only the canvas,
        // with no fragment. Any other template posts an error to the current form and changes
        // nothing.
        switch (mLoginViewController.getViewTemplateForFlowObject(flow)) {
            case TEMPLATE_LOGIN:
            case TEMPLATE_REGISTER:
                fragment = new LoginRegistrationFragment();
                break;
            case TEMPLATE_NOTIFICATION:
                fragment = new LoginNotificationFragment();
                break;
            case TEMPLATE_SSO:
                fragment = new SSORegistrationFragment();
                break;
            case TEMPLATE_MULTITENANT_LANDING:
                startActivity(MultiTenantLoginActivity.makeIntent(this, code, email));
                return;
            case TEMPLATE_LANDING:
                fragment = null;
                break;
            default:
                EventBus.getDefault().post(new SubmissionErrorEvent(getString(R.string.login_error_screen)));
                return;
        }
        // The pill position is -1 unless the navigation came from a pill. The canvas is updated
        // before the fragment changes.
        mViewBinder.setData(mLoginViewController.initCanvasDataModel(mDataModel, flow, pillPosition));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // StringUtils.equals is null-safe, so a null code is never treated as the root.
        boolean isRoot = StringUtils.equals(code, LoginViewController.CODE_DEFAULT);
        if (isRoot) {
            // Reaching the default flow empties the back stack. For example, default then A then B
            // gives the stack [A, B]; back from B shows A, and back again shows default. Moving
            // straight from B to default pops both entries.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (fragment == null) {
            // With no fragment to show, whatever fills the container is removed so only the canvas
            // remains. The removal is not added to the back stack, so back does not bring the
            // fragment back.
            BaseFragment shown = (BaseFragment) fragmentManager.findFragmentById(R.id.root_container);
            if (shown != null) {
                fragmentManager.beginTransaction().remove(shown).commit();
            }
            return;
        }
        Bundle arguments = new Bundle();
        // Fragments read their flow from "flow_data" and the prefilled email from "email_data".
        arguments.putSerializable("flow_data", flow);
        arguments.putString("email_data", email);
        fragment.setArguments(arguments);
        if (isRoot) {
            fragmentManager.beginTransaction().replace(R.id.root_container, fragment).commit();
        } else {
            // Every non-default flow adds a back stack entry named by its code, so back returns to
            // the previous flow.
            fragmentManager.beginTransaction().replace(R.id.root_container, fragment).addToBackStack(code).commit();
        }
    }

    @Subscribe
    public void onEvent(FlowNavigationEvent event) {
        // Whatever the user typed on the screen being left is carried over as the email.
        showFlow(event.mFlowCode, event.mInputText, -1);
    }

    @Subscribe
    public void onEvent(PillNavigationEvent event) {
        // A pill carries no email; its position goes to the canvas data model.
        showFlow(event.mPill.getDestinationCode(), null, event.mPillPosition);
    }

    /**
     * Links of a flow (terms, single sign-on pages) open in the browser.
     */
    @Subscribe
    public void onEvent(ExternalNavigationEvent event) {
        // The URL is opened with ACTION_VIEW, so the user chooses or gets the app that handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.mDestinationUrl)));
    }

    /**
     * Sends what a flow's form holds to the endpoint its button names. The server answers with a
     * session, or with the code of the flow to show next (such as a confirmation to wait for);
     * its error message goes back onto the form.
     */
    @Subscribe
    public void onEvent(SubmissionEvent event) {
        // Every response and error callback dismisses this dialog before it reports anything.
        mProgressDialog.show();
        // The forms that submit show the program's terms in their footer, so sending one accepts
        // them.
        mAuthenticationService.submitApiRequest(StateManager.getCurrentProgramId(this),
                event.mEmail,
                event.mPassword,
                true,
                event.endPoint,
                response -> {
                    mProgressDialog.dismiss();
                    // Dismissing before onSubmissionResponse keeps the dialog from outliving the
                    // activity when it finishes.
                    onSubmissionResponse(response, event);
                },
                new ApiErrorListener() {
                    @Override
                    public void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        mProgressDialog.dismiss();
                        // The first error's title is used. When there are no errors or the title
                        // is blank, the generic login error string is used instead.
                        String message = error.hasErrors() ? error.getErrors().get(0).getTitle() : null;
                        // The message is posted for the form that submitted, which shows it.
                        EventBus.getDefault().post(new SubmissionErrorEvent(StringUtils.isNotBlank(message) ? message : getString(R.string.login_error_screen)));
                    }

                    @Override
                    public void handleNoNetwork(ApiErrorResponse response) {
                        mProgressDialog.dismiss();
                        // Offline failures show a snackbar instead of a form error.
                        SnackBarUtils.showOfflineSnackBar(LoginActivity.this, false);
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse response) {
                        mProgressDialog.dismiss();
                        // The retry action calls onEvent with the same event, which shows the
                        // dialog again and resends the same request.
                        SnackBarUtils.showTimeoutSnackBar(LoginActivity.this, () -> onEvent(event));
                    }
                });
    }

    public final void onSubmissionResponse(AuthenticationResponse response, SubmissionEvent event) {
        // A code takes precedence over data: when both are present, the next flow is shown and no
        // session is stored. When neither is present, nothing follows beyond the dismissed dialog.
        if (response.getCode() != null) {
            // The submitted email is carried into the next flow's form.
            showFlow(response.getCode(), event.mEmail, -1);
        } else if (response.getData() != null) {
            // The session is stored before the event is posted. The sticky post keeps the event on
            // the bus for subscribers that register later.
            StateManager.setSessionId(this, response.getData().getSessionId());
            EventBus.getDefault().postSticky(new LoginSuccessfulEvent());
            // The session is authorized into the program next; the login screens leave the back
            // stack.
            Intent intent = new Intent(this, AuthorizationActivity.class);
            // NEW_TASK with CLEAR_TASK starts authorization in a fresh task, so back cannot return
            // to any login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        // The fragment registers itself from its onStart.
        mSelectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // With no selected fragment, or one that does not handle the press, the default runs. It
        // pops the flow back stack, or closes the activity when the stack is empty.
        if (mSelectedFragment == null || !mSelectedFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
