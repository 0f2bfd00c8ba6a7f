/*
 * Gson fills each field from its snake_case key, and the getters return the values unchanged, null
 * for any key the server left out.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question of an onboarding feed item. choices holds the options of a drop down question.
 */
public class Questions {
    @SerializedName("id")
    public String id;
    @SerializedName("question_text")
    public String questionText;
    @SerializedName("question_type")
    public String questionType;
    @SerializedName("help_text")
    public String helpText;
    /**
     * Null when absent; code reading it must check before listing options.
     */
    @SerializedName("choices")
    public List<String> choices;
    /**
     * Kept as the server's string; nothing here parses it.
     */
    @SerializedName("published_at")
    public String publishedAt;

    public String getId() {
        return id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getHelpText() {
        return helpText;
    }

    public List<String> getChoices() {
        return choices;
    }

    public String getPublishedAt() {
        return publishedAt;
    }
}
