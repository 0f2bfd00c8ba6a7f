/*
 * Runs the session guard screen in two modes, chosen by the remind_me_later extra. In guard mode
 * it picks fingerprint when it is available, enrolled and not locked out, else the password form
 * plus the system screen lock. Any success unlocks and finishes. In register stage a success
 * instead starts the handshake through DeviceSessionGuardManager. The outcomes come back as
 * EventBus events (DeviceSessionGuardEvent, FingerprintVerificationEvent, LoginSuccessfulEvent,
 * FlowNavigationEvent) handled on the main thread. The activity is registered from onCreate to
 * onDestroy, so it receives these events for its whole lifetime.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.BiometricAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SessionGuardViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.DeviceFingerprintIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The session guard. With the guard on, it covers the app until the member proves who they are by
 * fingerprint, screen lock or password, or signs out. In the register stage (remind me later) it
 * offers the guard again and, once enabled, tells the server and stores it.
 */
public class DeviceSessionGuardActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to recognise the screen lock's result.
     */
    public static final int REQUEST_KEYGUARD = 1;
    /**
     * Analytics location tag, shared with the fingerprint dialog.
     */
    public static final String LOCATION = "session_guard";

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public CacheManager mCacheManager;

    public SessionGuardViewModel mViewBinder;
    public SessionGuardModel mData;
    public DeviceSessionGuardManager mDeviceSessionGuardManager;
    /**
     * Set once from the remind_me_later extra. It decides how back behaves and whether a
     * successful check handshakes or unlocks.
     */
    public boolean mIsRegisterStage;
    /**
     * Records which identity fragment is showing, so the empty flow code can switch to the other
     * one.
     */
    public boolean mShowsFingerprint;

    public static Intent makeIntent(Context context, boolean remindMeLater) {
        Intent intent = new Intent(context, DeviceSessionGuardActivity.class);
        intent.putExtra("remind_me_later", remindMeLater);
        // NEW_TASK allows starting this screen from a non-activity context. SINGLE_TOP reuses an
        // instance already on top instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().component().inject(this);
        mIsRegisterStage = getIntent().getBooleanExtra("remind_me_later", false);
        mDeviceSessionGuardManager = new DeviceSessionGuardManager(this);

        mData = new SessionGuardModel();
        mData.setIsRegisterStage(mIsRegisterStage);
        mData.setApiJobManager(mApiJobManagerHandler.getApiJobManager());
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.session_guard_activity);
        mViewBinder.setData(mData);
        // Registration comes before any flow below starts, so events the manager posts are
        // received. Sticky events already posted are delivered here too.
        EventBus.getDefault().register(this);

        // enable_now takes priority over the register stage; only one of the three branches runs.
        if (getIntent().getBooleanExtra("enable_now", false)) {
            // turned on in the settings: straight to the setup
            mDeviceSessionGuardManager.enableSessionGuard();
        } else if (mIsRegisterStage) {
            mDeviceSessionGuardManager.displaySessionGuardOptions();
        } else if (savedInstanceState == null) {
            // The lockout flag is the one the fingerprint dialog stores on FINGERPRINT_LOCKOUT, so
            // a locked-out sensor goes straight to screen lock or password.
            boolean fingerprint = mDeviceSessionGuardManager.isFingerprintAuthAvailable()
                    && mDeviceSessionGuardManager.hasEnrolledFingerprints()
                    && !StateManager.getFingerPrintLockoutState(this);
            if (fingerprint) {
                showIdentityFragment(true);
            } else {
                useKeyguardOrPassword();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The guard can't be left with back; it only sends the app away.
     */
    @Override
    public void onBackPressed() {
        if (mIsRegisterStage) {
            // Only in register stage does back leave normally, finishing the screen.
            super.onBackPressed();
        } else {
            // The whole task goes behind other apps while the guard stays on top of it.
            moveTaskToBack(true);
        }
    }

    public final void showIdentityFragment(boolean fingerprint) {
        mShowsFingerprint = fingerprint;
        Fragment fragment = fingerprint ? new DeviceFingerprintIdentityFragment() : new PasswordLoginIdentityFragment();
        // The state-loss commit lets event handlers swap fragments even after the activity's state
        // is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_container, fragment).commitAllowingStateLoss();
        // In the screen-lock stage the label keeps the text that useKeyguardOrPassword set.
        // Otherwise it offers the other method: showing fingerprint gives "use password".
        if (!mData.mIsKeyGuardAuthStage) {
            mData.setLoginType(getString(fingerprint ? R.string.use_password : R.string.use_fingerprint));
        }
    }

    /**
     * Without a fingerprint the password form shows, and the other way in is the screen lock when
     * there is one; else there is none.
     */
    public final void useKeyguardOrPassword() {
        boolean keyguard = mDeviceSessionGuardManager.isKeyGuardEnabled();
        mData.setIsKeyGuardAuthStage(keyguard);
        mData.setLoginType(keyguard ? getString(R.string.use_screen_lock) : null);
        // With no screen lock the switch label is hidden and the password form is the only way in.
        mViewBinder.loginType.setVisibility(keyguard ? View.VISIBLE : View.GONE);
        // The password form is placed before the system lock screen opens. A cancelled or failed
        // screen lock therefore leaves the member on that form.
        showIdentityFragment(false);
        if (keyguard) {
            launchKeyguard();
        }
    }

    public final void launchKeyguard() {
        Intent intent = mDeviceSessionGuardManager.getKeyguardIntent(getString(R.string.device_auth_message));
        // When no intent is returned, nothing launches and the screen stays as it is.
        if (intent != null) {
            // Leaving for the system's lock screen must not bring the guard back on return.
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
            startActivityForResult(intent, REQUEST_KEYGUARD);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, is ignored.
        if (requestCode == REQUEST_KEYGUARD && resultCode == RESULT_OK) {
            if (mIsRegisterStage) {
                // The handshake's outcome is not read here; it returns later as a
                // FlowNavigationEvent.
                mDeviceSessionGuardManager.doHandshakeRequest(true);
            } else {
                unlock();
            }
        }
    }

    /**
     * The member is who the session says: back to where the app was.
     */
    public final void unlock() {
        // The flag is cleared before finishing.
        WeldaTraApplication.getInstance().isDeviceAuthActive = false;
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceSessionGuardEvent event) {
        // Every stage is tracked, including those that fall to the empty default.
        BiometricAnalytics.track(event, LOCATION);
        switch (event.mCurrentStage) {
            case KEYGUARD_LOGIN_SETUP:
                launchKeyguard();
                break;
            case SESSION_GUARD_NO_THANKS:
            case SESSION_GUARD_REMIND_LATER:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        // Fingerprint success branches the same way as a successful screen lock result.
        if (event.mCurrentStage == ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS) {
            if (mIsRegisterStage) {
                mDeviceSessionGuardManager.doHandshakeRequest(true);
            } else {
                unlock();
            }
        } else if (event.mCurrentStage == ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL
                && mIsRegisterStage) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessfulEvent event) {
        // Unlocks in either mode, without a register-stage check.
        unlock();
    }

    /**
     * The handshake outcomes are posted sticky for screens that register later; this one is
     * registered throughout, so it only clears them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlowNavigationEvent event) {
        // A null code becomes "", which lands in the toggle case below.
        String flow = StringUtils.defaultString(event.mFlowCode);
        switch (flow) {
            case "flow_launch_keyguard":
                launchKeyguard();
                break;
            case "flow_launch_keyguard_clear_fingerprint":
                useKeyguardOrPassword();
                break;
            case "":
                // Switches between the fingerprint and the password fragment.
                showIdentityFragment(!mShowsFingerprint);
                break;
            case "flow_handshake_success":
                // Removed so a later registration does not receive this outcome again.
                EventBus.getDefault().removeStickyEvent(event);
                // Guard enabled is stored and remind-me-later cleared before closing.
                StateManager.setSessionGuardState(this, true);
                StateManager.setRemindMeLaterSessionGuard(this, false);
                finish();
                break;
            case "flow_handshake_cancel":
            // Both outcomes close without storing any guard state.
            case "flow_device_settings":
                EventBus.getDefault().removeStickyEvent(event);
                finish();
                break;
            default:
                break;
        }
    }
}
