package com.weldatra.advodroid.activityfeed.stats.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stats of one feed item, as the server lists them under "stats".
 */
public class StatsResponse {
    @SerializedName("stats")
    public List<Stats> stats;
}
