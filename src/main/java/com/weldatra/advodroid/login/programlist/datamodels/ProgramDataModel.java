/*
 * Holds one row of the single-tenant program list, a program name and its index, and only the name
 * setter tells bound views to refresh.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.databinding.BaseObservable;

public class ProgramDataModel extends BaseObservable {

    public String mProgramName;
    public int mProgramNameIndex;


    /**
     * Builds through the setters, so the name notice fires once during construction.
     */
    public ProgramDataModel(String programName, int programNameIndex) {
        setProgramName(programName);
        setProgramNameIndex(programNameIndex);
    }


    public String getProgramName() {
        return mProgramName;
    }

    public void setProgramName(String programName) {
        this.mProgramName = programName;
        notifyPropertyChanged(16);
    }

    public int getProgramNameIndex() {
        return mProgramNameIndex;
    }

    public void setProgramNameIndex(int programNameIndex) {
        this.mProgramNameIndex = programNameIndex;
    }
}
