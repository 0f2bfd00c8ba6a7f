/*
 * Carries the submitted URL, program and content-channel-id list string, all set together by the
 * constructor.
 */
package com.weldatra.advodroid.model;

public class SubmissionRequest {
    public String url;

    public String program;

    public String content_channel_ids_list;

    public SubmissionRequest(String inUrl, String inProgram, String inChannelList) {
        url = inUrl;
        program = inProgram;
        content_channel_ids_list = inChannelList;
    }
}
