/*
 * Shows one step of the multitenant login flow (email or organisation lookup), built from a Flow
 * passed in the arguments under "flow_data". onCreateView injects dependencies, inflates the
 * binding, builds the data model from the flow and sets this fragment as the button handler.
 * Clicks and the keyboard done action go through onButtonClicked. It either posts a navigation
 * event or validates the entered text and posts a SubmissionEvent over EventBus. Failures return
 * as SubmissionErrorEvent and set the error text. onResume and onPause pair the EventBus
 * registration with a layout listener that detects the keyboard and toggles the sign-in button and
 * top spacers.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.MultitenantRegistrationBinding;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datavalidators.EmailValidator;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MultitenantLoginRegistrationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {

    /**
     * Null when the fragment was created without arguments; the layout listener checks for that.
     */
    public MultitenantLoginRegistrationDataModel mDataModel;

    public MultitenantRegistrationBinding mViewBinder;

    public AuthenticationFlowResponse.Flow mFlowModel;

    /**
     * Created lazily in onResume, then removed and nulled in onPause, so each resume attaches
     * exactly one listener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * Last detected keyboard state; the listener acts only when the state flips, not on every
     * layout pass.
     */
    public boolean isKeyboardOpen;

    /**
     * Set during onCreateView by the injector; every button action is gated on it.
     */
    @Inject
    public EventQueue mEventQueue;

    @Override
    public AuthenticationFlowResponse.Flow getFlowData() {
        return mFlowModel;
    }

    /**
     * Returns a fresh listener on each call; the caller must keep the reference in
     * mGlobalLayoutListener, or it cannot be removed later.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {

        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the window root height with this fragment's root. For example, with
                // heights 1920 and 1100 the difference is 820 px, which exceeds the threshold if
                // 100 dp converts to 300 px, so the keyboard is treated as open.
                int heightDiff = mViewBinder.getRoot().getRootView().getHeight() - mViewBinder.getRoot().getHeight();
                if (heightDiff > UIUtil.convertDpToPixel(100.0f, getActivity())) {
                    if (isKeyboardOpen)
                        return;
                    isKeyboardOpen = true;
                    // Without a data model only the flag is tracked; the spacers stay as they are.
                    if (mDataModel != null) {
                        mDataModel.setDisplaySigninButton(true);
                        mViewBinder.topspace.setVisibility(View.GONE);
                        mViewBinder.orgTopspace.setVisibility(View.GONE);
                    }
                } else {
                    if (!isKeyboardOpen)
                        return;
                    isKeyboardOpen = false;
                    if (mDataModel != null) {
                        mDataModel.setDisplaySigninButton(false);
                        mViewBinder.topspace.setVisibility(View.VISIBLE);
                        mViewBinder.orgTopspace.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

    }

    /**
     * Must run after the binding is inflated. It tints the alert icon black as the error text's
     * start drawable and makes the email field's action move to the next field.
     */
    public final void initializeTemplate(){
        Drawable mIcon = ContextCompat.getDrawable(getActivity(), R.drawable.alert_circle);
        UIUtil.tintDrawable(mIcon, ContextCompat.getColor(getActivity(), R.color.black));
        mViewBinder.errorText.setCompoundDrawablesWithIntrinsicBounds(mIcon,null,null,null);
        mViewBinder.email.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    /**
     * Clears any previous error first. The action proceeds only when
     * mEventQueue.trigger(EventQueue.CLICK) returns true. Button types other than "navigation" and
     * "submission" do nothing, and the type must be non-null.
     */
    public void onButtonClicked(ApiButtonModel button) {
        mDataModel.setErrorText(null);
        if(mEventQueue.trigger(EventQueue.CLICK)) {
            if (button.getType().equals("navigation")) {
                EventBus.getDefault().post(new FlowNavigationEvent(button.getDestinationCode(), mDataModel.getUserNameText()));
            } else if (button.getType().equals("submission")) {
                // When offline, an offline snackbar is shown and nothing is posted.
                if (Util.isConnectedToNetwork(getActivity(), false, false)) {
                    // For blank input the message depends on the stage; in any other stage no
                    // error is shown and nothing is posted.
                    if (StringUtils.isBlank(mDataModel.getUserNameText())) {
                        if(StringUtils.equals(mDataModel.getStage(), "multitenant_landing")) {
                            mDataModel.setErrorText(getResources().getString(R.string.invalid_email));
                        } else if(StringUtils.equals(mDataModel.getStage(), "org_lookup")){
                            mDataModel.setErrorText(getResources().getString(R.string.invalid_org_look_up));
                        }

                    } else if (!EmailValidator.isValidEmail(mDataModel.getUserNameText()) && StringUtils.equals(mDataModel.getStage(), "multitenant_landing")) {
                        mDataModel.setErrorText(getResources().getString(R.string.invalid_email_format));
                    } else {
                        EventBus.getDefault().post(new SubmissionEvent(mDataModel.getUserNameText(), "", mFlowModel.getStage(), button.getEndpoint()));
                        StringBuilder mBuilder = new StringBuilder();
                        mBuilder.append(mFlowModel.getStage()).append(",").append(button.getEndpoint()).append(",").append(mDataModel.getUserNameText());
                        // The lookup email is kept only at the landing stage; other stages store
                        // an empty string, so an earlier email does not carry over.
                        if(StringUtils.equals(mDataModel.getStage(), "multitenant_landing")) {
                            AppStateManger.setLoginLookupEmail(mDataModel.getUserNameText());
                        } else {
                            AppStateManger.setLoginLookupEmail("");
                        }
                        AppStateManger.setProgramLookupInfo(mBuilder.toString());
                        UIUtil.hideKeyboard(mViewBinder.email);

                    }
                } else {
                    SnackBarUtils.showOfflineSnackBar(getActivity(), false, true);
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first, so mEventQueue is set before any click can reach onButtonClicked.
        WeldaTraApplication.get(getActivity()).component().inject(this);
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.login_multitenant_input_collector_view, container, false);
        // Without arguments, no data model or click handler is bound to the layout.
        if (getArguments() != null) {
            mFlowModel = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            // A missing stage defaults to "login" before the model is built, so later submissions
            // and stored lookup info carry "login".
            if(mFlowModel.getStage() == null) { mFlowModel.setStage("login"); }
            mDataModel = LoginRegistrationModelInitializer.initializeMultitenantRegistration(mFlowModel);
            mViewBinder.setData(mDataModel);
            mViewBinder.setLoginButtonHandler(this);

        }
        initializeTemplate();
        return mViewBinder.getRoot();
    }

    /**
     * Only the done action submits, and only when the first button is a submission. Returning
     * false leaves the event unconsumed, so default editor handling still runs.
     */
    public boolean onEditorAction(TextView textView, int imeOptions, KeyEvent event) {

        if (imeOptions == EditorInfo.IME_ACTION_DONE) {
            if (mViewBinder.getData().getButton1() != null && mViewBinder.getData().getButton1().getType().equals("submission")) {
                onButtonClicked(mViewBinder.getData().getButton1());
            }
        }

        return false;
    }

    @Subscribe
    public void onEvent(SubmissionErrorEvent e) {
        mDataModel.setErrorText(e.getErrorString());
        // Stops later subscribers from also receiving this error once this screen has shown it.
        EventBus.getDefault().cancelEventDelivery(e);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        // The keyboard is hidden and the listener is removed only if both were set up; nulling it
        // lets onResume build a new one.
        if (mGlobalLayoutListener != null && mViewBinder != null) {
            UIUtil.hideKeyboard(mViewBinder.email);
            mViewBinder.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on every resume matches the unregister in onPause, so the fragment is
        // registered only while in the foreground.
        EventBus.getDefault().register(this);
        if(mViewBinder!=null){
            // Opens the keyboard on the input field at once, which also triggers the keyboard-open
            // branch of the layout listener.
            UIUtil.showKeyboard(getActivity(),mViewBinder.email);
            if (mGlobalLayoutListener == null) {
                mGlobalLayoutListener = getLayoutListener();
            }
            mViewBinder.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
