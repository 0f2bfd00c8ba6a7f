/*
 * Shows a non-cancelable dialog that listens for a fingerprint through FingerprintUiHelper only
 * while it is resumed. The helper's results arrive as FingerprintVerificationEvents. The dialog
 * turns failures into a retry or timeout message, records a lockout, and dismisses itself on
 * lockout, success or cancel.
 */
package com.weldatra.advodroid.devicesessionguardmanager.biometric;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.BiometricAnalytics;
import com.weldatra.advodroid.databinding.VerifyFingerprintViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.geb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks for a fingerprint while the session guard is being enabled. The screen that opened it reads
 * the same FingerprintVerificationEvents and finishes the setup on success.
 */
@TargetApi(23)
public class FingerprintAuthenticationDialogFragment extends DialogFragment {

    public VerifyFingerprintViewModel mViewBinder;
    public VerifyFingerprintModel mData;
    public FingerprintUiHelper mFingerprintUiHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.verify_fingerprint, container, false);
        mData = new VerifyFingerprintModel();
        mData.setDialogText(getString(R.string.use_fingerprint_to_verify));
        mViewBinder.setData(mData);
        // A new manager is built each time the view is created, bound to the current activity.
        mFingerprintUiHelper = new FingerprintUiHelper(new DeviceSessionGuardManager(getActivity()));
        return mViewBinder.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription and the sensor are tied to the resumed period, so no events are handled
        // or fingerprints read while the dialog is paused.
        EventBus.getDefault().register(this);
        mFingerprintUiHelper.startListening(null);
    }

    @Override
    public void onPause() {
        // Listening stops before unregistering, so no event from the sensor arrives while the
        // dialog is subscribed but not listening.
        mFingerprintUiHelper.stopListening();
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        // Tracked under the guard screen's location tag.
        BiometricAnalytics.track(event, DeviceSessionGuardActivity.LOCATION);
        switch (event.mCurrentStage) {
            case FINGERPRINT_HELP:
            case FINGERPRINT_FAIL:
                mData.setDialogText(getString(R.string.try_again));
                break;
            case FINGERPRINT_TIMEOUT:
                mData.setDialogText(getString(R.string.to_many_failed_attempts, 30));
                break;
            case FINGERPRINT_LOCKOUT:
                // Stored so DeviceSessionGuardActivity skips fingerprint at its next start and
                // falls back to screen lock or password.
                StateManager.setFingerPrintLockoutState(getActivity(), true);
                dismissAllowingStateLoss();
                break;
            default:
                // success and cancel end the dialog
                dismissAllowingStateLoss();
                break;
        }
    }
}
