package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

/**
 * Event broadcasted at each stage of the device session guard setup.
 */
public class DeviceSessionGuardEvent {

    public ApplicationConstants.DeviceSessionManagerStage mCurrentStage;

    public DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage currentStage) {
        mCurrentStage = currentStage;
    }
}
