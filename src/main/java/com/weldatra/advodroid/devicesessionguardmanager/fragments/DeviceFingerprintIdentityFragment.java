/*
 * Shows a fingerprint prompt bound to a FingerprintIdentityModel and turns
 * FingerprintVerificationEvent messages from the EventBus into help text. Listening is tied to
 * resume and pause. onResume registers for events and checks for hardware and enrolled
 * fingerprints. It then resumes a pending countdown, starts listening, or posts a navigation event
 * to leave the screen. onPause stops listening, cancels the timer and unregisters. A timeout event
 * starts a 30-second countdown that suspends listening until it finishes. A lockout event shows a
 * message and records the lockout through StateManager.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.FingerPrintViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.biometric.FingerprintUiHelper;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.geb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFingerprintIdentityFragment extends BaseFragment {

    public FingerPrintViewModel mViewBinder;
    public FingerprintIdentityModel mData;
    public DeviceSessionGuardManager mDeviceSessionGuardManager;
    public FingerprintUiHelper mFingerPrintUiHelper;
    /**
     * Created on the first startCountDownTimer call and reused after that; it is cancelled in both
     * onPause and onDestroy.
     */
    public CountDownTimer mCountDownTimer;
    /**
     * Set by startCountDownTimer and cleared only in onFinish. Cancelling the timer in onPause
     * leaves it true, so the next onResume starts the countdown again rather than listening for a
     * fingerprint.
     */
    private boolean mCountDownRunning;

    public DeviceFingerprintIdentityFragment() {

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
        // The model is created here, and events are only received after onResume registers, so
        // mData is already in place whenever onEvent updates it.
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.session_guard_fragment, container, false);
        mData = new FingerprintIdentityModel();
        mData.setHelpText(getResources().getString(R.string.continue_with_fingerprint));
        mViewBinder.setData(mData);
        mDeviceSessionGuardManager = new DeviceSessionGuardManager(getActivity());
        mFingerPrintUiHelper = new FingerprintUiHelper(mDeviceSessionGuardManager);
        return mViewBinder.getRoot();
    }


    @Override
    public void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {

        // HELP and FAIL are handled the same way. They only change the text, and the fingerprint
        // listener keeps running.
        if (event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_HELP)
                || event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_FAIL)) {
            mData.setHelpText(getString(R.string.try_again));
        } else if (event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_TIMEOUT)) {
            startCountDownTimer();
        } else if (event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_LOCKOUT)) {
            mData.setHelpText(getString(R.string.to_many_failed_attempts_disabled));
            // The lockout is stored through StateManager with the hosting activity as context, so
            // it is kept beyond this fragment's own fields.
            StateManager.setFingerPrintLockoutState(getActivity(), true);
        }
    }

    @Override
    public void onPause() {
        if (mFingerPrintUiHelper != null) {
            mFingerPrintUiHelper.stopListening();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairing this with the unregister in onPause means events arrive only while the fragment
        // is resumed.
        EventBus.getDefault().register(this);

        boolean hasFingerPrintHardware =
                mDeviceSessionGuardManager.isFingerprintAuthAvailable();
        boolean hasEnrolledFingerprints =
                mDeviceSessionGuardManager.hasEnrolledFingerprints();
        // Both checks must pass. If either fails, no listening starts and control passes to
        // another flow through the navigation event.
        if (hasFingerPrintHardware && hasEnrolledFingerprints) {
            if (mCountDownRunning) {
                startCountDownTimer();
            } else {
                mFingerPrintUiHelper.startListening(null);
            }
        } else {
            EventBus.getDefault().post(new FlowNavigationEvent("flow_launch_keyguard_clear_fingerprint"));
        }
    }

    public final void startCountDownTimer() {

        if (mCountDownTimer == null) {
            // Lasts 30000 ms and ticks every 1000 ms. Each tick shows millisUntilFinished / 1000
            // as whole seconds, so 12,500 ms remaining shows 12.
            mCountDownTimer = new CountDownTimer(30000, 1000) {
                public void onTick(long millisUntilFinished) {
                    mData.setHelpText(getString(R.string.to_many_failed_attempts, millisUntilFinished / 1000));
                }

                public void onFinish() {
                    mCountDownRunning = false;
                    mData.setHelpText(getString(R.string.use_fingerprint_to_verify));
                    mFingerPrintUiHelper.startListening(null);
                }
            };

        }
        // Marked running before start so that a pause during the countdown is remembered. Calling
        // start on the reused timer restarts it from the full 30 seconds.
        mCountDownRunning = true;
        mCountDownTimer.start();
        // The sensor is not listened to during the countdown; onFinish resets the text and listens
        // again.
        mFingerPrintUiHelper.stopListening();
    }
}
