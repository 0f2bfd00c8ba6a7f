/*
 * Describes the state of one upload job, identified by jobTag, across progress, error and finished
 * reports. Each constructor fills a different subset of the public fields and leaves the rest at
 * Java defaults (0, false or null). Subscribers should therefore check submissionState, isError or
 * isFinished before trusting a field. The progress form carries the totalSize and compleated
 * counts. The error forms carry a message, and the fullest one also carries a typed title,
 * description, channels and a repeatable flag.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UploadingContentEvent {

    public long totalSize;
    public long compleated;
    public String title;
    public String description;
    public boolean finished;
    public String jobTag;
    public String filePath;
    public String message;
    public String url;
    public List<String> channelIds;
    public boolean repeatable;
    public boolean error;

    public ApplicationConstants.VideoSubmissionState getSubmissionState() {
        return submissionState;
    }

    /**
     * Every constructor sets this except the two-argument finished form, where it stays null.
     */
    public ApplicationConstants.VideoSubmissionState submissionState;

    /**
     * Error form: sets error, message, jobTag, title, filePath and state, while the sizes stay 0
     * and finished stays false.
     */
    public UploadingContentEvent(boolean error, String message, String jobTag, String title, String filePath,
                                 ApplicationConstants.VideoSubmissionState status){
        this.error = error;
        this.message = message;
        this.jobTag = jobTag;
        this.title = title;
        this.filePath = filePath;
        this.submissionState = status;
    }

    /**
     * Progress form: nothing here derives a percentage, but a subscriber given totalSize 2000 and
     * compleated 500 would compute 25%. Here error stays false and message stays null.
     */
    public UploadingContentEvent(long totalSize, long compleated,
                                 String title, String filePath, String jobTag, ApplicationConstants.VideoSubmissionState uiStatus) {
        this.totalSize = totalSize;
        this.compleated = compleated;
        this.title = title;
        this.filePath = filePath;
        this.jobTag = jobTag;
        this.submissionState = uiStatus;
    }

    public UploadingContentEvent(boolean error, String message, boolean repeatable, String jobTAg, String title, String filePath,
                                 String typedTitle, String typedDescription, List<String> channels,
                                 ApplicationConstants.VideoSubmissionState status) {
        // Chains to the error form first and then overwrites title with typedTitle. For example,
        // title "clip.mp4" and typedTitle "Trip" leave title as "Trip", while filePath keeps its
        // value.
        this(error, message, jobTAg, title, filePath, status);

        this.title = typedTitle;
        this.description = typedDescription;
        this.channelIds = channels;
        this.repeatable = repeatable;
    }

    /**
     * Completion form: only finished and jobTag are set, so title, filePath and submissionState
     * are null.
     */
    public UploadingContentEvent(boolean finished, String jobTag) {
        this.finished = finished;
        this.jobTag = jobTag;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCompleated() {
        return compleated;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() { return description; }

    public boolean isFinished() {
        return finished;
    }

    public String getJobTag() {
        return jobTag;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True only when message is non-null and holds a non-whitespace character; a null, empty or
     * spaces-only message gives false.
     */
    public boolean hasErrorMessage() {
        return StringUtils.isNotBlank(message);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returned as stored; only the full error form sets it, so it is null otherwise.
     */
    public List<String> getChannelIds() {
        return channelIds;
    }


}
