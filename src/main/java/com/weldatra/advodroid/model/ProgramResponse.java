package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The programs a lookup found, as listed under "programs".
 */
public class ProgramResponse {
    @SerializedName("programs")
    public List<Program> programs;

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }
}
