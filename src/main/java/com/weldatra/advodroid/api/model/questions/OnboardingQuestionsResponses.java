package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that answers all questions of the onboarding card at once.
 */
public class OnboardingQuestionsResponses {
    @SerializedName("program")
    public String programId;
    @SerializedName("responses")
    public List<Response> responses;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponses(List<Response> responses) {
        this.responses = responses;
    }
}
