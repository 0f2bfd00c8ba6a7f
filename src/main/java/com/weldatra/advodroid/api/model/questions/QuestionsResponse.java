package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that answers (or, with an empty answer, dismisses) one question card.
 */
public class QuestionsResponse {
    @SerializedName("program")
    public String programId;
    @SerializedName("response")
    public Response response;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
