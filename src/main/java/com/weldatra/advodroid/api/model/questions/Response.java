/*
 * Code fills the fields through the setters, and Gson writes them under "question_id", "answer"
 * and "question_type".
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

/**
 * The user's answer to one question, as sent to the server.
 */
public class Response {
    @SerializedName("question_id")
    public String questionId;
    /**
     * An empty string here is how QuestionsResponse dismisses a card.
     */
    @SerializedName("answer")
    public String answerText;
    @SerializedName("question_type")
    public String questionType;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setQuestionTye(String questionType) {
        this.questionType = questionType;
    }
}
