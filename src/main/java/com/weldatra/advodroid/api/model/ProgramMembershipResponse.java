package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.List;

/**
 * The user's membership in the program asked for, as the first entry of "program_memberships".
 */
public class ProgramMembershipResponse {
    @SerializedName("program_memberships")
    public List<ProgramMembership> programMemberships;

    /**
     * Null when the list is missing or empty.
     */
    public ProgramMembership getCurrentProgramMemberShip() {
        return programMemberships != null && !programMemberships.isEmpty() ? programMemberships.get(0) : null;
    }

    public String getCurrentProgramId() {
        ProgramMembership membership = getCurrentProgramMemberShip();
        return membership != null ? membership.programId : null;
    }
}
