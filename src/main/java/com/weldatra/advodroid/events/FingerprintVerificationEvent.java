package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

/**
 * Event broadcasted for each result of a fingerprint verification.
 */
public class FingerprintVerificationEvent {

    public ApplicationConstants.FingerprintRegistrationState mCurrentStage;

    public FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState currentStage) {
        mCurrentStage = currentStage;
    }
}
