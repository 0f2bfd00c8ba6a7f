package com.weldatra.advodroid.events;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

/**
 * Event broadcasted when a pill of the login canvas is tapped.
 */
public class PillNavigationEvent {

    public AuthenticationFlowResponse.Pill mPill;
    public int mPillPosition;
    public boolean mIsSelected;

    public PillNavigationEvent(AuthenticationFlowResponse.Pill pill, int pillPosition, boolean isSelected) {
        mPill = pill;
        mPillPosition = pillPosition;
        mIsSelected = isSelected;
    }
}
