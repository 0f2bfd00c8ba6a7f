package com.weldatra.advodroid.events;

/**
 * Event broadcasted when the stored assets of a program changed, so screens redraw them.
 */
public class AssetsUpdatedEvent {

    public String mProgramId;

    public AssetsUpdatedEvent(String programId) {
        mProgramId = programId;
    }

    public String getProgramId() {
        return mProgramId;
    }
}
