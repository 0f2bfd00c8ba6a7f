/*
 * Sends the GET calls behind the content lists and counters: bookmarked, following and submitted
 * contents for a profile, reactions and stats for one content item, submission stats and
 * summaries, a paged search, and a video upload URL. Each method fills a query-parameter map,
 * builds the URL from the ServiceInfo paths and the ids passed in, and derives a tag. It then
 * configures an ApiRequest.Builder with the response class, session id and callbacks, and executes
 * it. Every method returns the ApiRequest that execute produces, so callers can hold on to the
 * request in flight. The cursor-paged lists send page_size and older_than_id only when those hold
 * non-blank text.
 */
package com.weldatra.advodroid.api.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.stats.model.StatsResponse;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ContentService extends BaseService {

    /**
     * Hands the ServiceInfo to BaseService; the URLs below are built from mServiceInfo's v2, v1 or
     * prefix paths at call time.
     */
    public ContentService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Loads one page of the profile's bookmarked contents. Program and width are put in the map
     * even when null, while page_size and older_than_id are added only when they hold
     * non-whitespace text. So a null or blank olderThanId sends no cursor at all.
     */
    public ApiRequest<FeedResponse> getBookmarks(String sessionId, String profileId, String program, String olderThanId,
                                                 String pageSize, String width, ApplicationConstants.ContentListFilterType contentListFilterType,
                                                 Response.Listener<FeedResponse> listener,
                                                 ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("width", width);
        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }
        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        // Every filter type other than UNREAD leaves viewed out of the request entirely.
        if (contentListFilterType == ApplicationConstants.ContentListFilterType.UNREAD) {
            params.put("viewed", "false");  //Adding this boolean filter when UnREAD item  is selected
        }

        String url = mServiceInfo.mV2ApiPath + "profiles/" + profileId + "/contents/bookmarked";
        // The tag is the URL followed by the program id, e.g. URL U and program 7 give U7. Other
        // methods append contentId or profileId instead, so tags differ per method.
        String tag = url + program;

        ApiRequest.Builder<FeedResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withMapping(FeedResponse.class);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);

        return builder.execute();
    }

    /**
     * Fetches the profile's following contents in one call: only program is sent, with no width,
     * page size or cursor.
     */
    public ApiRequest<FeedResponse> getFollowing(String sessionId, String profileId, String program,
                                                 Response.Listener<FeedResponse> listener,
                                                 ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);

        String url = mServiceInfo.mV2ApiPath + "profiles/" + profileId + "/contents/following";
        String tag = url + program;

        ApiRequest.Builder<FeedResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withMapping(FeedResponse.class);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);

        return builder.execute();
    }

    /**
     * Pages through the reactions of one kind on one content item. The type becomes the last path
     * segment, e.g. contentId 12 and type t give contents/12/reactions/t, and the tag appends
     * contentId once more.
     */
    public ApiRequest<ReactionsResponse> getReactionForContent(String sessionId, String contentId, String program, String type,
                                                               String olderThanId, String pageSize,
                                                               Response.Listener<ReactionsResponse> listener,
                                                               ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }
        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        String url = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/reactions/" + type;
        String tag = url + contentId;

        ApiRequest.Builder<ReactionsResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withMapping(ReactionsResponse.class);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);

        return builder.execute();
    }

    /**
     * Uses the same parameter rules as getBookmarks, against the profile's submitted contents and
     * without the viewed filter.
     */
    public ApiRequest<FeedResponse> getRecentActivity(String sessionId, String profileId, String program,
                                                      String olderThanId, String pageSize,
                                                      String width, Response.Listener<FeedResponse> listener,
                                                      ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("width", width);
        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }
        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        String url = mServiceInfo.mV2ApiPath + "profiles/" + profileId + "/contents/submitted";
        String tag = url + program;

        ApiRequest.Builder<FeedResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withMapping(FeedResponse.class);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);

        return builder.execute();
    }

    /**
     * The program id is a path segment here rather than a query parameter, so no params map is
     * built. The tag repeats contentId after the URL.
     */
    public ApiRequest<StatsResponse> getStatsForContent(String sessionId, String contentId, String programId,
                                                        Response.Listener<StatsResponse> listener, ApiErrorListener errorListener) {

        String url = mServiceInfo.mV2ApiPath + "programs/" + programId + "/feed/" + contentId + "/stats";
        String tag = url + contentId;

        ApiRequest.Builder<StatsResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withMapping(StatsResponse.class);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);

        return builder.execute();
    }

    /**
     * Fetches the profile's submission stats with program as the only query parameter. Unlike the
     * feed calls, the tag appends profileId.
     */
    public ApiRequest<SubmissionStatsResponse> getSubmissionStats(String sessionId, String profileId, String program,
                                                                  Response.Listener<SubmissionStatsResponse> listener,
                                                                  ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);

        String url = mServiceInfo.mV2ApiPath + "profiles/" + profileId + "/submission_stats";
        String tag = url + profileId;

        ApiRequest.Builder<SubmissionStatsResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withMapping(SubmissionStatsResponse.class);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);

        return builder.execute();
    }

    /**
     * Runs a paged search against a caller-supplied path under mServiceApiPrefix. The session and
     * program ids come from StateManager rather than arguments, so the results follow whichever
     * program is stored as current at call time.
     */
    public ApiRequest<FeedResponse> searchContentPaged(String apiPath, String page, String width,
                                                       Response.Listener<FeedResponse> listener, ApiErrorListener errorListener) {
        Context context = WeldaTraApplication.getInstance();
        String sessionId = StateManager.getSessionId(context);
        String programId = StateManager.getCurrentProgramId(context);

        String url = mServiceInfo.mServiceApiPrefix + apiPath;
        String tag = url + programId;

        // This search pages by a page value rather than an older_than_id cursor, and program, page
        // and width are all added with no blank check.
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("page", page);
        params.put("width", width);

        ApiRequest.Builder<FeedResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withMapping(FeedResponse.class);
        builder.withSessionId(sessionId);
        builder.withParams(params);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);

        return builder.execute();
    }

    /**
     * Requests an upload URL for the content item named by contentId, with program as the query
     * parameter. The tag joins that content-specific URL with profileId.
     */
    public ApiRequest<VideoUploadUrlResponse> getVideoUploadUrl(String sessionId, String profileId,
                                                                String programId, String contentId,
                                                                Response.Listener<VideoUploadUrlResponse> listener,
                                                                ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String url = mServiceInfo.mV2ApiPath + "submissions/video_upload_url/" + contentId;
        String tag = url + profileId;

        ApiRequest.Builder<VideoUploadUrlResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withMapping(VideoUploadUrlResponse.class);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);

        return builder.execute();
    }

    /**
     * Fetches the overall submission summary for a program. getUserSubmissionSummaryList appends a
     * status identifier to the same path and pages the results.
     */
    public ApiRequest<SubmitSummaryResponse> getUserSubmissionSummary(String sessionId, String programId,
                                                                      Response.Listener<SubmitSummaryResponse> listener,
                                                                      ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String url = mServiceInfo.mV2ApiPath + "submissions/summary";
        String tag = url + programId;

        ApiRequest.Builder<SubmitSummaryResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withMapping(SubmitSummaryResponse.class);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);

        return builder.execute();
    }

    /**
     * Lists the submissions in one status, with the same optional page_size and older_than_id
     * rules as the other paged lists.
     */
    public ApiRequest<FeedResponse> getUserSubmissionSummaryList(String sessionId, String programId,
                                                                 String statusIdentifier,
                                                                 String olderThanId, String pageSize,
                                                                 Response.Listener<FeedResponse> listener,
                                                                 ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }
        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        // The statusIdentifier becomes a path segment, e.g. status s gives submissions/summary/s.
        // The reply is mapped to FeedResponse, so the items come back in the same shape as the
        // other feeds.
        String url = mServiceInfo.mV2ApiPath + "submissions/summary/" + statusIdentifier;
        String tag = url + programId;

        ApiRequest.Builder<FeedResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withMapping(FeedResponse.class);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);

        return builder.execute();
    }
}
