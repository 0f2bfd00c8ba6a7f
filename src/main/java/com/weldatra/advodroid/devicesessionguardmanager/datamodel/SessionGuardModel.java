/*
 * Observable model shared by the session guard screens. Its static binding adapters set
 * backgrounds and text colors, and hide views based on the register-stage flag, the
 * hide-program-name setting and the session type. Its click handlers either post a
 * FlowNavigationEvent or sign the user out. Callers set mIsKeyGuardAuthStage and mIsRegisterStage,
 * which choose the launched flow and the hidden views. The server logout job is queued only if
 * setApiJobManager was called first.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SessionGuardModel extends BaseObservable {

    /**
     * Read only by onSwitchFragmentButtonClicked to choose the flow name it posts.
     */
    public boolean mIsKeyGuardAuthStage;
    public boolean mIsRegisterStage;
    public String mLoginType;
    /**
     * Optional. When it is null, sign-out skips job cancelling and the server logout job.
     */
    public ApiJobManager mApiJobManager;
    /**
     * Bound to the main looper so the delayed re-enable in onSwitchFragmentButtonClicked runs on
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Sets the program background drawable on the view. If the program has none, sets
     * the login flow primary color with inverse color correction instead.
     * @param view view object to initialize
     */
    @BindingAdapter({"backgroundInit"})
    public static void initBackgroundDrawable(View view, SessionGuardModel identityModel) {
        final Drawable drawable = AssetManager.getProgramBackGroundDrawable(view.getContext(), AppStateManger.getCurrentProgramId());
        if (drawable != null) {
            view.setBackground(drawable);

        } else {
            final int primaryColor = AssetManager.getLoginFlowPrimaryColor(view.getContext());
            final int inverseBackgroundColor = UtilColor.inverseColor(primaryColor, 0.3f);
            view.setBackgroundColor(inverseBackgroundColor);
        }

    }

    @BindingAdapter({"buttonTextColor"})
    public static void initButtonTextColor(Button buttonView, SessionGuardModel identityModel) {
        // A null model hides the button and makes it unclickable. Otherwise the button only gets
        // the program primary color.
        if (identityModel != null) {
            final int primaryColor = AssetManager.getProgramPrimaryColor(buttonView.getContext());
            buttonView.setTextColor(primaryColor);
        } else {
            buttonView.setVisibility(View.GONE);
            buttonView.setClickable(false);
        }
    }

    @BindingAdapter({"visibility"})
    public static void initViewVisibility(View buttonView, SessionGuardModel identityModel) {
        // This adapter only ever sets GONE and never sets VISIBLE. A view hidden once stays hidden
        // even if the register flag or setting changes later.
        if ((identityModel != null && identityModel.getIsRegisterStage()) || StateManager.getHideProgramNameOnLogin()) {
            buttonView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"setLoginType"})
    public static void initLoginTypeButton(Button buttonView, SessionGuardModel identityModel) {
        // StringUtils.equals is null-safe, so a missing session type does not match "sso" and the
        // button stays as it is.
        if ((identityModel != null && identityModel.getIsRegisterStage()) ||
                StringUtils.equals(StateManager.getSessionType(buttonView.getContext()), "sso")) {
            buttonView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"textColor"})
    public static void initTextColor(TextView textView, SessionGuardModel identityModel) {
        // The model argument is unused; the text always gets the program primary color.
        final int primaryColor = AssetManager.getProgramPrimaryColor(textView.getContext());
        textView.setTextColor(primaryColor);
    }

    @Bindable
    public String getLoginType() {
        return mLoginType;
    }

    @Bindable
    public boolean getIsRegisterStage() {
        return mIsRegisterStage;
    }

    public void onSwitchFragmentButtonClicked(final View button) {
        // The button is disabled for 300 ms so a double tap cannot post two navigation events. The
        // handler re-enables it afterwards.
        button.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 300);
        // Outside the keyguard stage the event carries an empty flow name, and listeners must
        // treat that as the default flow.
        String launchFlow = "";
        if(mIsKeyGuardAuthStage) {
            launchFlow = "flow_launch_keyguard";
        }
        EventBus.getDefault().post(new FlowNavigationEvent(launchFlow));
    }

    public void onSignoutButtonClicked(View view) {
        if(mApiJobManager != null) {
            // Jobs still queued are cancelled with TagConstraint.ALL and no callback. The logout
            // job is then queued with the session and program ids read at click time.
            mApiJobManager.cancelJobsInBackground(null, TagConstraint.ALL);
            mApiJobManager.addJobInBackground(new LogoutJob(StateManager.getSessionId(view.getContext()), StateManager.getCurrentProgramId(view.getContext())));
        }

        // With no network, this only records an analytics error event (error code -1). Sign-out
        // still continues below.
        if (!Util.isNetworkConnected(WeldaTraApplication.getInstance())) {
            FeedTrackEvent feedTrackEvent = new FeedTrackEvent("personal_profile",
                    "ADV:Profile:Settings:SignOut:error",
                    StateManager.getProfileId(WeldaTraApplication.getInstance()));
            feedTrackEvent.setErrorCode("-1");
            feedTrackEvent.setStatusCode("No Network Error");
            CommonTrackingUtil.personalProfileTracking(feedTrackEvent);
        }

        // Runs on every click, whether or not a job manager was set or the network is up.
        AccountUtils.performLogout(view.getContext());
    }

    public void setLoginType(String loginType) {
        mLoginType = loginType;
        notifyPropertyChanged(116);
    }

    public void setIsKeyGuardAuthStage(boolean isKeyGuardAuthStage) {
        mIsKeyGuardAuthStage = isKeyGuardAuthStage;
        // Notifies field id 126, while setLoginType uses 116 and setIsRegisterStage uses 102. Each
        // id must match the generated binding id or bound views won't update.
        notifyPropertyChanged(126);
    }

    public void setIsRegisterStage(boolean isRegisterStage) {
        mIsRegisterStage = isRegisterStage;
        notifyPropertyChanged(102);
    }

    public void setApiJobManager(ApiJobManager apiJobManager) {
        this.mApiJobManager = apiJobManager;
    }
}
