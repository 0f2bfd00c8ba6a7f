package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.ArrayList;
import java.util.List;

/**
 * Program memberships under "program_memberships": the body of a membership update and the
 * server's answer to it.
 */
public class ProgramMembershipRequestResponse {
    @SerializedName("program_memberships")
    public List<ProgramMembership> programMemberships = new ArrayList<>();

    public List<ProgramMembership> getProgramMemberships() {
        return programMemberships;
    }

    /**
     * Status of the first membership, or "" when there is none.
     */
    public String getProgramMembershipStatus() {
        return programMemberships != null && !programMemberships.isEmpty() ? programMemberships.get(0).getstatus() : "";
    }
}
