/*
 * Shows one step of a server-driven login flow that asks for a single value, built from the
 * "flow_data" Flow and "email_data" string in the fragment arguments. onCreateView builds the data
 * model and binds it with this fragment as button handler. It then styles the input field and
 * hides the keyboard whenever the content is touched. A button click either pops the back stack,
 * checks the input and posts a reset-password or submission event, or posts an external navigation
 * event on the default EventBus. The fragment is registered on the bus only between onResume and
 * onPause, so keyboard and submission-error events reach it only while resumed.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginNotificationBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginNotificationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginNotificationFragment extends BaseFragment  implements LoginActivity.LoginActivityDataInterface {

    /**
     * Set from the arguments in onCreateView; onBackPressed and onButtonClicked read it without a
     * null check, so they rely on arguments having been supplied.
     */
    public AuthenticationFlowResponse.Flow mFlowModel;
    public LoginNotificationDataModel mDataModel;
    public LoginNotificationBinding mViewBinder;

    @Override
    public AuthenticationFlowResponse.Flow getFlowData() {
        return mFlowModel;
    }

    public LoginNotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Acts only on the "reset_password_sent" stage, and only if button1 or button2 has type
     * "navigation". Button1 is tested first, so at most one entry is popped. False is returned in
     * every case.
     */
    @Override
    public boolean onBackPressed() {
        if (StringUtils.equals(mFlowModel.getStage(), "reset_password_sent")) {
            if (mDataModel.getButton1() != null && StringUtils.equals(mDataModel.getButton1().getType(), "navigation")) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            } else if (mDataModel.getButton2() != null && StringUtils.equals(mDataModel.getButton2().getType(), "navigation")) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }
        return false;
    }

    /**
     * A field name equal to "email", ignoring case, picks the email icon; any other name,
     * including null (which does not compare as 0), picks the user icon. mutate() gives this
     * drawable its own state, so the black tint does not spread to other users of the same
     * resource.
     */
    public final void initializeTemplate() {
        if (mDataModel.mInput != null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), StringUtils.compareIgnoreCase("email", mDataModel.mInput.getFieldName()) == 0 ? R.drawable.login_email_editor : R.drawable.login_user_editor);
            UIUtil.tintDrawable(drawable.mutate(), ContextCompat.getColor(getActivity(), R.color.black));
            mViewBinder.emailEditor.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The DONE action is set even when there is no input model; onEditorAction reacts to it by
        // hiding the keyboard.
        mViewBinder.emailEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
    public final void initializeListeners() {
        mViewBinder.content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtil.hideKeyboard(getActivity());
                // Returning false leaves the touch unconsumed, so the views inside still receive
                // it.
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UIUtil.hideKeyboard(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Drawable passwordDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.login_password_editor);
        UIUtil.tintDrawable(passwordDrawable.mutate(), ContextCompat.getColor(getActivity(), R.color.black));
        UIUtil.tintDrawable(getResources().getDrawable(R.drawable.alert_circle), getResources().getColor(R.color.black));
        Drawable loginButtonDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.transparent_login_button);
        // The transparent button background is tinted with the login flow's primary colour and
        // becomes notificationButton2's background once the binding exists.
        UIUtil.tintDrawable(loginButtonDrawable.mutate(), AssetManager.getLoginFlowPrimaryColor(getActivity()));

        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.login_notification_fragment, container, false);
        mViewBinder.notificationButton2.setBackground(loginButtonDrawable);

        if (getArguments() != null) {
            mFlowModel = (AuthenticationFlowResponse.Flow)getArguments().get("flow_data");
            // Defaults a missing stage to "landing", so the stage switch in onButtonClicked never
            // sees null.
            if (mFlowModel.getStage() == null ) {
                mFlowModel.setStage("landing");
            }
            mDataModel = LoginNotificationModelInitializer.initialize(mFlowModel, getArguments().getString("email_data"));
            String userRules = "";
            // Password rules come only from the second input (index 1). With fewer than two
            // inputs, or a blank rule text, the help text set by the initializer is kept.
            if (mFlowModel.getInputs() != null && mFlowModel.getInputs().size() > 1) {
                AuthenticationFlowResponse.Input input = mFlowModel.getInputs().get(1);
                userRules = UserUtils.getPasswordRules(input.getRequirements());
            }
            if (!StringUtils.isBlank(userRules)) {
                mDataModel.setHelpText(userRules);
            }
            mViewBinder.setData(mDataModel);
            mViewBinder.setButtonHandler(this);
        }
        // initializeTemplate reads mDataModel, so it depends on the arguments branch above having
        // run.
        initializeTemplate();
        initializeListeners();
        return mViewBinder.getRoot();
    }

    public void onButtonClicked(ApiButtonModel clickedButton) {
        UIUtil.hideKeyboard(mViewBinder.emailEditor);
        // Clears the previous error first, so every click starts without stale error text.
        mDataModel.setErrorText(null);
        if (clickedButton.getType().equals("navigation")) {
            // Every navigation click pops once. "confirmation" pops a second entry and then posts
            // the destination code with the typed text. "reset_password_sent" pops twice without
            // posting. Any other stage pops only once.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            if (StringUtils.equals(mFlowModel.getStage(), "confirmation")) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                EventBus.getDefault().post(new FlowNavigationEvent(clickedButton.getDestinationCode(), mDataModel.mInputText));
            } else if (StringUtils.equals(mFlowModel.getStage(), "reset_password_sent")) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        } else if (clickedButton.getType().equals("submission")) {
            // Blank input (null, empty or whitespace only) shows invalid_input and stops before
            // any event is posted.
            if (StringUtils.isBlank(mDataModel.getInputText())) {
                mDataModel.setErrorText(getResources().getString(R.string.invalid_input));
                return;
            }
            String currentStage = mFlowModel.getStage();
            switch (currentStage) {
                case "set_new_password":
                    // The button stays disabled until a SubmissionErrorEvent re-enables it. The
                    // first input's value (index 0) is sent with the typed text and the button's
                    // endpoint.
                    mDataModel.setButtonEnable(false);
                    EventBus.getDefault().post(new ResetPasswordEvent(mFlowModel.getInputs().get(0).getValue(), mDataModel.getInputText(), clickedButton.getEndpoint()));
                    break;
                case "update_password":
                    // The first field was already checked above, so this test can only fail
                    // because the second field is blank.
                    if (StringUtils.isBlank(mDataModel.getInputText()) || StringUtils.isBlank(mDataModel.getInput2Text())) {
                        mDataModel.setErrorText(getResources().getString(R.string.invalid_input));
                        return;
                    }
                    mDataModel.setButtonEnable(false);
                    EventBus.getDefault().post(new ResetPasswordEvent(mFlowModel.getInputs().get(0).getValue(), mDataModel.getInputText(), mDataModel.getInput2Text(), clickedButton.getEndpoint()));
                    break;

                default:
                    // Every other stage sends the typed text as both of the first two
                    // SubmissionEvent arguments, and does not disable the button.
                    EventBus.getDefault().post(new SubmissionEvent(mDataModel.getInputText(), mDataModel.getInputText(), mFlowModel.getStage(), clickedButton.getEndpoint()));
                    break;
            }
        } else if (clickedButton.getType().equals("external_navigation")) {
            EventBus.getDefault().post(new ExternalNavigationEvent(clickedButton.getDestinationUrl(), mFlowModel.getStage()));
        }
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        // INVISIBLE hides the overlay but keeps its space in the layout. When the keyboard opens,
        // the scroll view also jumps to its bottom.
        mViewBinder.imageOverlay.setVisibility(event.isOpened ? View.INVISIBLE : View.VISIBLE);
        if (event.isOpened) {
            mViewBinder.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(getActivity());
        }
        // Returning false lets the editor's default handling of the action still run.
        return false;
    }

    /**
     * Priority 1 makes EventBus deliver this before default-priority subscribers on the same
     * thread. Cancelling the event then stops those subscribers from receiving it after this
     * fragment has shown the error and re-enabled the button.
     */
    @Subscribe(priority = 1)
    public void onEvent(SubmissionErrorEvent passwordErrorEvent) {
        mDataModel.setErrorText(passwordErrorEvent.getErrorString());
        mDataModel.setButtonEnable(true);
        EventBus.getDefault().cancelEventDelivery(passwordErrorEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
