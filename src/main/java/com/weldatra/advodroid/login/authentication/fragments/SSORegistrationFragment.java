/*
 * Shows a single-sign-on registration step built from the "flow_data" argument and turns its
 * button clicks into events on the default EventBus. The fragment never registers on the bus, so
 * it only posts events and receives none. Back presses return false, and the lifecycle overrides
 * only call through to the superclass.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginSSOBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.geb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;

public class SSORegistrationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {

    public SSORegistrationDataModel mDataModel;
    public LoginSSOBinding mViewBinder;
    public AuthenticationFlowResponse.Flow mFlowModel;

    @Override
    public AuthenticationFlowResponse.Flow getFlowData() {
        return mFlowModel;
    }

    public SSORegistrationFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.login_sso_fragment, container, false);
        if (getArguments() != null) {
            // No "email_data" is read here; the initializer receives only the flow.
            mFlowModel = (AuthenticationFlowResponse.Flow)getArguments().get("flow_data");
            mDataModel = LoginRegistrationModelInitializer.initializeSSORegistration(mFlowModel);
            mViewBinder.setData(mDataModel);
            mViewBinder.setLoginButtonHandler(this);
        }
        return mViewBinder.getRoot();
    }
    public void onButtonClicked(ApiButtonModel clickedButton) {
        // There is no null check on the button or its type, unlike in the password-based fragment.
        if (clickedButton.getType().equals("navigation")) {
            EventBus.getDefault().post(new FlowNavigationEvent(clickedButton.getDestinationCode()));
        } else  if (clickedButton.getType().equals("submission")) {
            // A submission carries empty username and password strings. It uses the flow's own
            // endpoint rather than the clicked button's.
            EventBus.getDefault().post(new SubmissionEvent("", "", mFlowModel.getStage(), mFlowModel.getEndpoint()));
        } else  if (clickedButton.getType().equals("external_navigation")) {
            // Unlike the notification fragment, the external navigation event here carries no
            // stage.
            EventBus.getDefault().post(new ExternalNavigationEvent(clickedButton.getDestinationUrl()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
