/*
 * Holds a session's id, session_id and advocate strings. The nested Links type holds only an
 * advocate string, and Session never references it.
 */
package com.weldatra.advodroid.model;

public class Session {

    public String advocate;
    public String id;
    public String session_id;

    public String getAdvocate() {
        return advocate;
    }

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return session_id;
    }

    public static class Links {
        public String advocate;

        public String getAdvocate() {
            return advocate;
        }
    }
}
