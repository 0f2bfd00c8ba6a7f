package com.weldatra.advodroid.submitcontent.cards;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of the submission stats: a count and what it counts, e.g. 12 "posts shared".
 */
public class SubmissionStatsCardDataModel extends BaseObservable {

    @SerializedName("count")
    @Expose
    public int count;

    @SerializedName("description")
    @Expose
    public String description;

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }
}
