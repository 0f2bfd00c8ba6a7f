/*
 * Carries a program id and an scUrl string, stored as given and read back through getters.
 */
package com.weldatra.advodroid.events;

public class SwitchProgramEvent {
    public String mProgramId;
    public String mScUrl;

    public SwitchProgramEvent(String programId, String scUrl) {

        this.mProgramId = programId;
        this.mScUrl = scUrl;

    }

    public String getProgramId() {
        return mProgramId;
    }

    public String getScUrl() {
        return mScUrl;
    }
}
