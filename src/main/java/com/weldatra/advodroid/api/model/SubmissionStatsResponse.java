/*
 * The Gson target for submission statistics. It holds the "user" and "program" arrays as lists of
 * two subclasses of SubmissionStatsCardDataModel. Either list stays null when its key is absent
 * from the JSON.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

import java.util.List;

public class SubmissionStatsResponse {

    @SerializedName("user")
    @Expose
    public List<User> user = null;

    @SerializedName("program")
    @Expose
    public List<Program> program = null;

    public List<Program> getProgram() {
        return program;
    }

    public List<User> getUser() {
        return user;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }


    public class User extends SubmissionStatsCardDataModel {

    }

    /**
     * Program is private, so code outside this class cannot name the element type that getProgram
     * returns.
     */
    private class Program extends SubmissionStatsCardDataModel {

        public Program() {
        }
    }
}
