/*
 * Holds sessions plus linked program memberships, and reduces the memberships to one status string
 * through getProgramMembershipStatus.
 */
package com.weldatra.advodroid.model;

import java.util.List;

public class SessionResponse {
    public List<Session> sessions;
    public SessionResponse.Linked linked;

    public SessionResponse.Linked getLinked() {
        return linked;
    }

    public static class Linked {
        public List<ProgramMembership> program_memberships;

        public List<ProgramMembership> getProgramMemberships() {
            return program_memberships;
        }
    }

    /**
     * Returns the first membership's status only, and "" when linked or the list is null or empty.
     * With two memberships, the second's status is ignored.
     */
    public String getProgramMembershipStatus() {
        SessionResponse.Linked linked = getLinked();

        if (linked !=null) {
            List<ProgramMembership> progMembershipsList = linked.getProgramMemberships();
            if (progMembershipsList != null && progMembershipsList.size() > 0) {
                return progMembershipsList.get(0).getstatus();
            }
        }
        return "";
    }

    public List<Session> getSessions() {
        return sessions;
    }


}
