/*
 * Turns the platform fingerprint authentication callbacks into FingerprintVerificationEvent posts
 * on the default EventBus, so listeners react to a state value instead of to the sensor.
 * startListening builds a fresh CancellationSignal, clears mSelfCancelled and starts authenticate
 * on the FingerprintManager returned by the DeviceSessionGuardManager, with this object as the
 * callback. stopListening cancels that signal. mSelfCancelled is shared by these methods and
 * onAuthenticationError, and decides whether an error is reported as a cancel.
 */
package com.weldatra.advodroid.devicesessionguardmanager.biometric;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;

import org.greenrobot.eventbus.EventBus;

@TargetApi(23)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    public final DeviceSessionGuardManager mFingerprintManager;
    /**
     * Set by stopListening and by the two lockout branches, so that a later error callback does
     * not also post FINGERPRINT_CANCEL.
     */
    public boolean mSelfCancelled;

    public CancellationSignal mCancellationSignal;

    public FingerprintUiHelper(DeviceSessionGuardManager fingerPrintManager) {
        mFingerprintManager = fingerPrintManager;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // 7 is FINGERPRINT_ERROR_LOCKOUT, 9 is FINGERPRINT_ERROR_LOCKOUT_PERMANENT
        if (errMsgId == 7) {
            // Code 7 posts a timeout state and code 9 a lockout state; setting the flag keeps the
            // generic cancel event below from following either one.
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_TIMEOUT));
            mSelfCancelled = true;
        } else if (errMsgId == 9) {
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_LOCKOUT));
            mSelfCancelled = true;
        }

        // Any other error code posts FINGERPRINT_CANCEL unless stopListening already set the flag,
        // so the error the platform reports for our own cancellation stays silent.
        if (!mSelfCancelled) {
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL));
        }
    }

    @Override
    public void onAuthenticationFailed() {
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_FAIL));
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Only the state is posted; the help string from the sensor is dropped.
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_HELP));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS));
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {

        // A new signal is made on every call because a cancelled CancellationSignal cannot be
        // reused. The flag is reset so that errors in this session are reported again.
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;
        // Flags are 0 and the handler is null, so the platform delivers the callbacks on the main
        // looper.
        mFingerprintManager.getFingerprintManager()
                .authenticate(cryptoObject, mCancellationSignal, 0, this, null);
    }

    /**
     * Stops listening for fingerprint events.
     */
    public void stopListening() {
        // The null check makes repeated calls no-ops. The flag is set before cancel so the
        // resulting error callback is ignored.
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
