/*
 * Builds GET requests against the v2 feed API and one POST that resets a program's unviewed
 * counter, each sent through the shared ApiRequest builder with the caller's session id and
 * listeners. Every request reads its base paths from the ServiceInfo given to the constructor, so
 * that must be set before any call. Feed calls add query parameters only when their inputs are
 * present, and they map results to FeedResponse. Each feed request tags itself with its endpoint
 * joined to the program id. Results and errors come back only through the listeners passed in,
 * since the methods return nothing.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedActivityService extends BaseService {
    public FeedActivityService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Same as the full fetchFeed but with no filter, so the filter_type parameter is never sent.
     */
    public void fetchFeed(String sessionId, String programId, String olderThanId, String newerThanId,
                          String channel, String pageSize, boolean featured, boolean personalized, String width,
                          Response.Listener<FeedResponse> responseListener, ApiErrorListener errorListener) {
        fetchFeed(sessionId, programId, olderThanId, newerThanId, channel, null, pageSize, featured, personalized, width,
                responseListener, errorListener);
    }

    public void fetchFeed(String sessionId, String programId, String olderThanId, String newerThanId,
                          String channel, String filter, String pageSize, boolean featured, boolean personalized,
                          String width, Response.Listener<FeedResponse> responseListener,
                          ApiErrorListener errorListener) {
        // The log tag is the endpoint string with the program id appended directly, with no
        // separator, e.g. "<v2>feed" + "77".
        String apiEndPoint = mServiceInfo.mV2ApiPath + "feed";
        String logTag = apiEndPoint + programId;

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        // Optional values are added only when present. For example, olderThanId "42", pageSize
        // "20", featured false and personalized false give program, older_than_id, page_size and
        // width, with no featured key.
        if (olderThanId != null) {
            params.put("older_than_id", olderThanId);
        }
        if (newerThanId != null) {
            params.put("newer_than_id", newerThanId);
        }
        if (channel != null) {
            params.put("content_channel", channel);
        }
        if (pageSize != null) {
            params.put("page_size", pageSize);
        }
        // The two flags use different wire values: featured sends "true" and personalized sends
        // "1". Both are left out entirely when false.
        if (featured) {
            params.put("featured", "true");
        }
        if (personalized) {
            params.put("personalized", "1");
        }
        if (filter != null) {
            params.put("filter_type", filter);
        }
        // Width is put on every call without a null check, unlike the optional values above.
        params.put("width", width);

        ApiRequest.Builder<FeedResponse> builder = new ApiRequest.Builder<>(apiEndPoint, com.android.volley.Request.Method.GET);
        builder.withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(sessionId)
                .withListener(responseListener)
                .withErrorListener(errorListener)
                .withTag(logTag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Loads one feed entry's contents from feed/{feedId}/show_contents. The translate flag is
     * always sent as the string "true" or "false", and the width comes from the device default
     * rather than from the caller.
     */
    public void fetchFeedItem(String feedId, String sessionId, String programId, boolean translate,
                              Response.Listener<FeedResponse> responseListener, ApiErrorListener errorListener) {
        String apiEndPoint = mServiceInfo.mV2ApiPath + "feed/" + feedId + "/show_contents";
        String logTag = apiEndPoint + programId;

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("translate", String.valueOf(translate));
        params.put("width", UIUtil.getDefaultDeviceWidth());

        ApiRequest.Builder<FeedResponse> builder = new ApiRequest.Builder<>(apiEndPoint, com.android.volley.Request.Method.GET);
        builder.withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(sessionId)
                .withListener(responseListener)
                .withErrorListener(errorListener)
                .withTag(logTag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Loads a single entry from feed/{feedID} without the show_contents suffix and without a
     * translate parameter.
     */
    public void fetchFeedItem(String feedID, String sessionId, String programID, Response.Listener<FeedResponse>
            responseListener, ApiErrorListener errorListener) {
        String apiEndPoint = mServiceInfo.mV2ApiPath + "feed/" + feedID;
        String logTag = apiEndPoint + programID;

        Map<String, String> params = new HashMap<>();
        params.put("program", programID);
        params.put("width", UIUtil.getDefaultDeviceWidth());

        ApiRequest.Builder<FeedResponse> builder = new ApiRequest.Builder<>(apiEndPoint, com.android.volley.Request.Method.GET);
        builder.withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(sessionId)
                .withListener(responseListener)
                .withErrorListener(errorListener)
                .withTag(logTag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Uses the same show_contents path shape as the translate variant but sends no translate
     * parameter, so the server's default applies.
     */
    public void fetchFeedItemUsingContentId(String contentId, String sessionId, String programId,
                                            Response.Listener<FeedResponse> responseListener, ApiErrorListener errorListener) {
        String apiEndPoint = mServiceInfo.mV2ApiPath + "feed/" + contentId + "/show_contents";
        String logTag = apiEndPoint + programId;

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("width", UIUtil.getDefaultDeviceWidth());

        ApiRequest.Builder<FeedResponse> builder = new ApiRequest.Builder<>(apiEndPoint, com.android.volley.Request.Method.GET);
        builder.withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(sessionId)
                .withListener(responseListener)
                .withErrorListener(errorListener)
                .withTag(logTag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Posts a JSON body such as {"filter_type":"x"} to the service prefix followed by the program
     * id. Unlike the feed calls, it sets no response mapping and no tag.
     */
    public void resetUnviewedFeedsCounter(String sessionId, String programId, String filterType,
                                          Response.Listener<ProgramMembershipResponse> responseListener, ApiErrorListener errorListener) {
        JsonObject json = new JsonObject();
        json.addProperty("filter_type", filterType);

        String endPoint = mServiceInfo.mServiceApiPrefix + programId;

        ApiRequest.Builder<ProgramMembershipResponse> builder = new ApiRequest.Builder<>(endPoint, com.android.volley.Request.Method.POST);
        builder.withBody(JsonUtil.objToString(json))
                .withSessionId(sessionId)
                .withListener(responseListener)
                .withErrorListener(errorListener)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }
}
