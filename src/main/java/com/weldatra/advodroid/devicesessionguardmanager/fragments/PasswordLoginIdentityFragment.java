/*
 * Collects a password through a data-bound PasswordIdentityModel and submits it with
 * AuthenticationService, along with the session id and current program id from StateManager. A
 * non-cancelable progress dialog covers the request. On success a LoginSuccessfulEvent is posted.
 * Error callbacks dismiss the dialog and then show an offline or timeout snackbar, an inline
 * error, or a toast followed by logout. The login button is visible only while a
 * KeyboardVisibilityEvent reports the keyboard open, and these events are received only between
 * onResume and onPause.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.databinding.PasswordLoginViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PasswordLoginIdentityFragment extends BaseFragment {

    public PasswordLoginViewModel mViewBinder;
    public PasswordIdentityModel mData;
    public ProgressDialog mProgressDialog;

    /**
     * Filled by the component's inject call at the start of onCreateView. The transient modifier
     * keeps it out of Java serialization.
     */
    @Inject
    public transient AuthenticationService mAuthenticationService;

    public PasswordLoginIdentityFragment() {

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
        // Injection runs before anything is bound, so the service is set before the handler
        // registered below can trigger a request.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.session_guard_password_fragment, container, false);
        mData = new PasswordIdentityModel();
        mData.setHelpText(getString(R.string.continue_with_password));
        // The button starts hidden and is shown only once a keyboard-open event arrives.
        mData.setDisplayButton(false);
        mProgressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot dismiss it mid-request. Each callback below dismisses
        // it itself.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));
        mViewBinder.setData(mData);
        // Binds this fragment as the handler object, giving the layout access to onButtonClicked.
        mViewBinder.setLoginButtonHandler(this);
        initializeListeners();
        return mViewBinder.getRoot();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Dismisses a dialog still showing when the view goes away, so it is not left attached to
        // the activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initializeListeners() {
        // Any touch on the body hides the keyboard. Returning false lets the touch continue to
        // normal handling.
        mViewBinder.body.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtil.hideKeyboard(getActivity());
                return false;
            }
        });
    }

    /**
     * Blank or whitespace-only input does nothing at all: no request and no error text. The
     * password comes from the argument, while the error text is cleared on mData.
     */
    public void onButtonClicked(final PasswordIdentityModel data) {
        if (StringUtils.isNotBlank(data.getPasswordText())) {
            mProgressDialog.show();
            // Clears the previous attempt's inline error before the new request.
            mData.setErrorText("");
            mAuthenticationService.authenticateAdvoWithPassword(
                    StateManager.getSessionId(getActivity()),
                    StateManager.getCurrentProgramId(getActivity()),
                    data.getPasswordText(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mProgressDialog.dismiss();
                            EventBus.getDefault().post(new LoginSuccessfulEvent());
                        }
                    },
                    // Error
                    new ApiErrorListener() {
                        @Override
                        public void handleNoNetwork(ApiErrorResponse error) {
                            super.handleNoNetwork(error);
                            mProgressDialog.dismiss();
                            SnackBarUtils.showOfflineSnackBar(getActivity(), false, true);
                        }

                        @Override
                        public void handleServerError(final ApiErrorResponse error) {
                            mProgressDialog.dismiss();
                            int errCode = error.errorCode;
                            // Only 401, 403 and 404 are inspected. Any other server error just
                            // closes the dialog without a message.
                            if (errCode == HttpURLConnection.HTTP_UNAUTHORIZED
                                    || errCode == HttpURLConnection.HTTP_FORBIDDEN || errCode == HttpURLConnection.HTTP_NOT_FOUND) {
                                if (error.hasErrors()) {
                                    // Only the first error in the list decides the outcome. Code
                                    // "1" shows its title inline; code "5" toasts the title and
                                    // logs the user out. Any other code shows nothing.
                                    final ApiErrorResponse.Error err = (ApiErrorResponse.Error) error.getErrors().get(0);
                                    String errorCode = err.getCode();
                                    if (StringUtils.equals(errorCode, "1")) {
                                        mData.setErrorText(err.getTitle());
                                    } else if (StringUtils.equals(errorCode, "5")) {
                                        ToastUtil.show(getActivity(), err.getTitle(), Toast.LENGTH_LONG);
                                        AccountUtils.performLogout(getActivity());
                                    }
                                }
                            }
                        }

                        @Override
                        public void handleTimeOut(final ApiErrorResponse error) {
                            super.handleTimeOut(error);
                            mProgressDialog.dismiss();
                            // The retry action resubmits mData, the fragment's own model, which
                            // goes through the same blank check and request again.
                            SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    //on the click of retry,  call itself
                                    onButtonClicked(mData);
                                }
                            });
                        }

                    }
            );
        }
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        // Button visibility simply follows the keyboard, shown when it opens and hidden when it
        // closes. The null checks skip events that arrive before a model exists.
        if (event.isOpened) {
            if (mData != null) {
                mData.setDisplayButton(true);
            }
        } else {
            if (mData != null) {
                mData.setDisplayButton(false);
            }
        }
    }

    /**
     * Only IME_ACTION_DONE is acted on. It hides the keyboard and submits the bound model when the
     * password is not blank. Returning false reports the action as not consumed.
     */
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(getActivity());
            if (StringUtils.isNotBlank(mViewBinder.getData().getPasswordText())) {
                onButtonClicked(mViewBinder.getData());
            }
        }
        return false;
    }
}
