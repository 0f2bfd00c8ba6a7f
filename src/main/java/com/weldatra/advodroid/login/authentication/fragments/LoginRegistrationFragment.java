/*
 * Collects a username and password for either the login stage or a registration stage, choosing
 * the data-model initializer by stage. The key, focus and touch listeners move focus between the
 * two fields, press the sign-in button from the keyboard, and fade a password-rules panel in while
 * the password field has focus. Button clicks are checked locally and then posted on the default
 * EventBus as navigation, submission or external navigation events. The fragment is on the bus
 * only while resumed. There it hears keyboard visibility, its own submission events and submission
 * errors.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginRegistrationBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datavalidators.EmailValidator;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginRegistrationFragment extends BaseFragment  implements LoginActivity.LoginActivityDataInterface {

    public ProgressDialog mProgressDialog;
    public AuthenticationFlowResponse.Flow mFlowModel;
    public LoginRegistrationDataModel mDataModel;
    public LoginRegistrationBinding mViewBinder;

    @Override
    public AuthenticationFlowResponse.Flow getFlowData() {
        return mFlowModel;
    }

    public LoginRegistrationFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The alert icon is tinted with the flow's primary colour and placed left of the error text.
     * NEXT on email and DONE on password set what the keyboard's action key does in each field.
     */
    public final void initializeTemplate() {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.alert_circle);
        UIUtil.tintDrawable(drawable,  AssetManager.getLoginFlowPrimaryColor(getActivity()));
        mViewBinder.errorText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mViewBinder.password.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mViewBinder.email.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    public final void initializeListeners() {

        // Gaining focus fades the rules panel in and losing focus fades it out.
        mViewBinder.password.setOnFocusChangeListener((v, hasFocus) -> {
            boolean isKeyboardVisible = hasFocus;
            animatePasswordScreen(isKeyboardVisible);
        });

        mViewBinder.password.setOnKeyListener((v, keyCode, event) -> {
            // Only key-up events count. ENTER or TAB presses the sign-in button and consumes the
            // key. TAB always matches this first branch, so the second branch is reached only for
            // DPAD_UP.
            if(event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
                mViewBinder.emailSignInButton.callOnClick();
                return true;
            } else if(event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP  || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
                mViewBinder.email.requestFocus();
                return true;
            }
            return false;
        });
        mViewBinder.email.setOnKeyListener((v, keyCode, event) -> {
            if(event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN  || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
                mViewBinder.password.requestFocus();
                // Non-blank text puts the cursor at the end, so "abcd" puts it at 4. Blank or
                // whitespace-only text puts it at 0.
                mViewBinder.password.setSelection(StringUtils.isNotBlank(mViewBinder.password.getText()) ? mViewBinder.password.getText().length() : 0);
                return true;
            }
            return false;
        });
        // Touching the layout hides the keyboard and, if the rules panel is up, folds it away.
        // Returning false lets the touch carry on.
        mViewBinder.layoutContainer.setOnTouchListener((v, event) -> {
            togglePasswordRequirementsView(false, true);
            return false;
        });
    }
    /**
     * Acts only while the password field has focus and the rules panel is VISIBLE. Clearing that
     * focus also fires the password focus listener with false, which starts a fade-out of its own.
     */
    public final void togglePasswordRequirementsView(boolean isKeyboardVisible, boolean hideKeyboard) {
        if (hideKeyboard) {
            UIUtil.hideKeyboard(getActivity());
        }
        if(mViewBinder.password.hasFocus() && mViewBinder.passwordRules.getVisibility() == View.VISIBLE) {
            animatePasswordScreen(isKeyboardVisible);
            mViewBinder.password.clearFocus();
            mViewBinder.email.requestFocus();
        }
    }

    /**
     * Showing sets the panel VISIBLE at alpha 0 and then fades it to 1 over 400 ms. Hiding only
     * fades alpha from 1 to 0 and leaves visibility VISIBLE. With blank rule text, nothing is
     * animated and only the cursor placement runs.
     */
    public void animatePasswordScreen(boolean show) {
        float fromAlpha = show ? 0.0f : 1.0f;
        float toAlpha = show ? 1.0f : 0.0f;
        if (show) {
            UIUtil.setSelection(mViewBinder.password);
        }
        if (!StringUtils.isBlank(mDataModel.getPasswordRulesText())) {
            long duration = 400l;
            if (show) {
                mViewBinder.passwordRules.setVisibility(View.VISIBLE);
                mViewBinder.passwordRules.setAlpha(0.0f);
            }
            ObjectAnimator anim = ObjectAnimator.ofFloat(mViewBinder.passwordRules, "alpha", fromAlpha, toAlpha).setDuration(duration);
            anim.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        // The dialog cannot be dismissed by the user and shows the awaiting_awesomeness message.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.login_input_collector_fragment, container, false);
        if (getArguments() != null) {
            mFlowModel = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");

            // A missing stage defaults to "login". "login" uses the login initializer, and every
            // other stage uses the registration initializer.
            if (mFlowModel.getStage() == null) {
                mFlowModel.setStage("login");
            }
            if (mFlowModel.getStage().equals("login")) {
                mDataModel = LoginRegistrationModelInitializer.initializeLogin(mFlowModel, getArguments().getString("email_data"));
            } else {
                mDataModel = LoginRegistrationModelInitializer.initializeRegistration(mFlowModel, getArguments().getString("email_data"));
            }
            mViewBinder.setData(mDataModel);
            mViewBinder.setLoginButtonHandler(this);
        }

        // Both setup methods touch only the binding's views here. mDataModel is read later, when
        // focus changes.
        initializeListeners();
        initializeTemplate();
        return mViewBinder.getRoot();
    }
    public void onButtonClicked(ApiButtonModel clickedButton) {
        // A null button is ignored before the error is cleared.
        if (clickedButton == null) {
            return;
        }
        mDataModel.setErrorText(null);
        if (clickedButton.getType().equals("navigation")) {
            togglePasswordRequirementsView(false, true);
            EventBus.getDefault().post(new FlowNavigationEvent(clickedButton.getDestinationCode(), mDataModel.getUserNameText()));
        } else if (clickedButton.getType().equals("submission")) {
            togglePasswordRequirementsView(false, true);
            // Checks run in this order: blank username, then blank password, then email format.
            // For example, "user" with password "pw" passes the first two and fails with
            // invalid_email_format.
            if (StringUtils.isBlank(mDataModel.getUserNameText())) {
                mDataModel.setErrorText(getResources().getString(R.string.invalid_input));
            } else if (StringUtils.isBlank(mDataModel.getPasswordText())) {
                mDataModel.setErrorText(getResources().getString(R.string.invalid_password));
            } else {
                if (!EmailValidator.isValidEmail(mDataModel.getUserNameText())) {
                    mDataModel.setErrorText(getResources().getString(R.string.invalid_email_format));
                } else {
                    EventBus.getDefault().post(new SubmissionEvent(mDataModel.getUserNameText(), mDataModel.getPasswordText(), mFlowModel.getStage(), clickedButton.getEndpoint()));
                }
            }
        } else if (clickedButton.getType().equals("external_navigation")) {
            EventBus.getDefault().post(new ExternalNavigationEvent(clickedButton.getDestinationUrl()));
        }
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        if (event.isOpened) {
            // mDataModel stays null when the fragment had no arguments, hence the checks. An open
            // keyboard shows the sign-in button and a closed one hides it.
            if (mDataModel != null)
                mDataModel.setDisplaySigninButton(true);
        } else  {
            if (mDataModel != null)
                mDataModel.setDisplaySigninButton(false);
        }
    }

    /**
     * This fragment also receives the SubmissionEvents it posts itself. For any stage other than
     * "login", the password text is cleared once the event is posted.
     */
    @Subscribe
    public void onEvent(SubmissionEvent event) {
        if(!StringUtils.equals("login", event.mStage)){
            if (mDataModel != null)
                mDataModel.setPasswordText("");
        }
    }
    /**
     * On DONE, the rules panel and keyboard are put away. If both fields are non-blank, the first
     * of button1, button2 and button3 whose type is "submission" is clicked. False is returned
     * either way.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            togglePasswordRequirementsView(false, true);
            if (StringUtils.isNotBlank(mViewBinder.getData().getPasswordText()) && StringUtils.isNotBlank(mViewBinder.getData().getUserNameText())) {
                if (mViewBinder.getData().getButton1() != null && mViewBinder.getData().getButton1().getType().equals("submission")) {
                    onButtonClicked(mViewBinder.getData().getButton1());

                } else if (mViewBinder.getData().getButton2() != null && mViewBinder.getData().getButton2().getType().equals("submission")) {
                    onButtonClicked(mViewBinder.getData().getButton2());

                } else if (mViewBinder.getData().getButton3() != null && mViewBinder.getData().getButton3().getType().equals("submission")) {
                    onButtonClicked(mViewBinder.getData().getButton3());
                }

            }
        }
        return false;
    }

    /**
     * Default priority. The error is shown and further delivery of the same event is cancelled.
     * The sign-in button is not disabled in this fragment, so nothing needs re-enabling.
     */
    @Subscribe
    public void onEvent(SubmissionErrorEvent passwordErrorEvent) {
        mDataModel.setErrorText(passwordErrorEvent.getErrorString());
        EventBus.getDefault().cancelEventDelivery(passwordErrorEvent);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if (mViewBinder != null) {
            // A blank username puts focus on the email field; otherwise focus goes to the password
            // field, so the user can type the missing value directly.
            if (StringUtils.isBlank(mDataModel.getUserNameText())) {
                mViewBinder.password.clearFocus();
                mViewBinder.email.requestFocus();
            } else {
                mViewBinder.email.clearFocus();
                mViewBinder.password.requestFocus();
            }
        }

        // Sent on every resume, whatever the stage.
        BehaviorAnalytics.trackDefaults("ADV:landing_display");

    }
}
