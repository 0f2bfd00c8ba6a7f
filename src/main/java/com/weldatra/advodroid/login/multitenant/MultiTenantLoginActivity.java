/*
 * Shows the program discovery screens of a multitenant app and hands a finished lookup on to the
 * program list. onCreate injects the services, puts up a loading view state and fetches the
 * discovery flows. Once they arrive, a LoginViewController is built from them, and the flow named
 * by the "flow_code" extra becomes the root fragment. Later flows come in as FlowNavigationEvents
 * and are pushed on the back stack, and a SubmissionEvent opens the program list. Events reach
 * this activity only between onResume and onPause, and showFlow needs the controller that only a
 * loaded discovery sets.
 */
package com.weldatra.advodroid.login.multitenant;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.databinding.LoginMultitenantViewModel;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Program discovery of a multitenant app: the discovery flows ask for the user's work email (or
 * the organisation's short name), and the programs found are listed next.
 */
public class MultiTenantLoginActivity extends AppCompatActivity implements BaseFragment.FragmentBackHandlerInterface {

    @Inject
    public AdminService mAdminService;
    @Inject
    public AuthenticationService mAuthenticationService;
    /**
     * Binding of login_multitenant_view. Its multiState view state is 3 while discovery loads, 0
     * once the flows show, and 1 after a server error or a flow that isn't a multitenant landing.
     */
    public LoginMultitenantViewModel mViewBinder;
    /**
     * Built from the discovery response, so it stays null until that response arrives.
     */
    public LoginViewController mLoginViewController;
    /**
     * The shown fragment sets this through setSelectedFragment so that back presses reach it
     * first.
     */
    public BaseFragment mSelectedFragment;

    /**
     * @param flowCode the discovery flow to show first
     * @param email    not carried: the discovery form always starts empty
     */
    public static Intent makeIntent(Context context, String flowCode, String email) {
        Intent intent = new Intent(context, MultiTenantLoginActivity.class);
        intent.putExtra("flow_code", flowCode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getApplication()).component().inject(this);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.login_multitenant_view);
        // Stays in state 3 until the callbacks in loadDiscovery switch it to 0 or 1.
        mViewBinder.multiState.setViewState(3);
        loadDiscovery();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps each registration paired,
        // since EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public final void loadDiscovery() {
        mAuthenticationService.getMultitenantDiscovery(this,
                response -> {
                    mLoginViewController = new LoginViewController(new FlowManager(response.getFlows(), response.getCanvas()));
                    mViewBinder.multiState.setViewState(0);
                    // The first flow is not added to the back stack, so a back press on it leaves
                    // the activity.
                    showFlow(getIntent().getStringExtra("flow_code"), false);
                },
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse response) {
                        // Being offline shows the offline dialog and leaves the view state at 3.
                        UIUtil.showOfflineDialog(MultiTenantLoginActivity.this, true);
                    }

                    @Override
                    public void handleServerError(ApiErrorResponse error) {
                        // The base handling runs first, then the error state is shown.
                        super.handleServerError(error);
                        mViewBinder.multiState.setViewState(1);
                    }
                });
    }

    /**
     * The first flow is the root; a flow navigated to goes on the back stack.
     */
    public final void showFlow(String code, boolean addToBackStack) {
        AuthenticationFlowResponse.Flow flow = mLoginViewController.getFlowObjectForCode(code);
        // Only the multitenant landing template can be hosted here. A code that resolves to any
        // other template shows state 1, and the current fragment is not replaced.
        if (mLoginViewController.getViewTemplateForFlowObject(flow) != LoginViewController.LoginViewType.TEMPLATE_MULTITENANT_LANDING) {
            mViewBinder.multiState.setViewState(1);
            return;
        }
        MultitenantLoginRegistrationFragment fragment = new MultitenantLoginRegistrationFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("flow_data", flow);
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (addToBackStack) {
            // The back stack entry is named after the flow code, so popping it returns to the flow
            // shown before.
            fragmentManager.beginTransaction().replace(R.id.root_container, fragment).addToBackStack(code).commit();
        } else {
            fragmentManager.beginTransaction().replace(R.id.root_container, fragment).commit();
        }
    }

    @Subscribe
    public void onEvent(FlowNavigationEvent event) {
        showFlow(event.mFlowCode, true);
    }

    /**
     * The fragment stores the lookup (stage, endpoint, text) as it posts this; the program list
     * runs it.
     */
    @Subscribe
    public void onEvent(SubmissionEvent event) {
        // The list also shows the programs the user is already logged into whenever AppStateManger
        // reports that the user is logged into programs.
        startActivity(MultitenantProgamListActivity.makeIntent(this, AppStateManger.isCurrentlyLoggedIntoPrograms()));
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        mSelectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The selected fragment handles back first. Only when it returns false, or no fragment is
        // selected, does the default back run, popping a flow or finishing the activity.
        if (mSelectedFragment == null || !mSelectedFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
