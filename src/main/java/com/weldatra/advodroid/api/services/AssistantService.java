/*
 * Issues the assistant API calls through ApiRequest.Builder, each reading the session id and
 * current program id from StateManager at call time rather than taking them as arguments.
 * Notifications and search history are addressed under the v3 path by program and user profile id,
 * while the two search calls append a caller-supplied endpoint to mServiceApiPrefix. Each tag is
 * the URL followed by the program id, with search inserted between them in searchV3.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.assistant.model.response.AssistantSearchResponse;

import java.util.HashMap;
import java.util.Map;

public class AssistantService extends BaseService {

    public AssistantService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Paging and filter values go out as text: pageSize 20, pageNumber 2 and unlockedFilter false
     * become page_size=20, page=2 and unacknowledged=false.
     */
    public void getNotifications(int pageSize, int pageNumber, boolean unlockedFilter,
                                 final Response.Listener<AssistantMessageResponse> listener,
                                 final ApiErrorListener errorListener) {

        // StateManager is read through the application instance, so these methods need no Context
        // argument.
        WeldaTraApplication application = WeldaTraApplication.getInstance();
        String sessionId = StateManager.getSessionId(application);
        String programId = StateManager.getCurrentProgramId(application);
        // Program and profile ids are concatenated straight into the path, so a null value appears
        // there as the text null.
        String profileId = StateManager.getProfileId(application);

        Map<String, String> params = new HashMap<>();
        params.put("page_size", Integer.toString(pageSize));
        params.put("page", String.valueOf(pageNumber));
        params.put("unacknowledged", String.valueOf(unlockedFilter));

        String url = mServiceInfo.mV3ApiPath + "programs/" + programId + "/users/" + profileId + "/assistant";
        String tag = url + programId;

        ApiRequest.Builder<AssistantMessageResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withMapping(AssistantMessageResponse.class);
        builder.withParams(params);
        builder.withSessionId(sessionId);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);
        builder.execute();


    }

    /**
     * Requests the assistant/search path under the current program and profile with no query
     * parameters.
     */
    public void getSearchHistoryV3(final Response.Listener<AssistantSearchResponse> listener,
                                          final ApiErrorListener errorListener) {
        WeldaTraApplication application = WeldaTraApplication.getInstance();
        String sessionId = StateManager.getSessionId(application);
        String programId = StateManager.getCurrentProgramId(application);
        String profileId = StateManager.getProfileId(application);

        String url = mServiceInfo.mV3ApiPath + "programs/" + programId + "/users/" + profileId + "/assistant/search";
        // The URL already contains the program id, so it appears twice in this tag.
        String tag = url + programId;

        ApiRequest.Builder<AssistantSearchResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withMapping(AssistantSearchResponse.class);
        builder.withSessionId(sessionId);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);
        builder.execute();

    }


    /**
     * endPoint is appended to mServiceApiPrefix as given, so it has to be the route under that
     * prefix; the query text goes in the query parameter.
     */
    public void searchV3(String query, String endPoint,
                       final Response.Listener<AssistantSearchResponse> listener,
                       final ApiErrorListener errorListener) {

        WeldaTraApplication application = WeldaTraApplication.getInstance();
        String sessionId = StateManager.getSessionId(application);
        String programId = StateManager.getCurrentProgramId(application);

        String url = mServiceInfo.mServiceApiPrefix + endPoint;

        String tag = url + "search" + programId;

        Map<String, String> params = new HashMap<>();
        params.put("query", query);

        ApiRequest.Builder<AssistantSearchResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withParams(params);
        builder.withMapping(AssistantSearchResponse.class);
        builder.withSessionId(sessionId);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);
        builder.execute();

    }

    /**
     * Differs from searchV3 by sending no params, so any query must already be part of endpoint,
     * and by passing mV3ApiPath rather than mV1ApiPath to the builder.
     */
    public void searchWithEndpointV3(String endpoint,
                         final Response.Listener<AssistantSearchResponse> listener,
                         final ApiErrorListener errorListener) {

        WeldaTraApplication application = WeldaTraApplication.getInstance();
        String sessionId = StateManager.getSessionId(application);
        String programId = StateManager.getCurrentProgramId(application);
        String url = mServiceInfo.mServiceApiPrefix + endpoint;

        String tag = url + programId;

        ApiRequest.Builder<AssistantSearchResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withMapping(AssistantSearchResponse.class);
        builder.withSessionId(sessionId);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV3ApiPath);
        builder.execute();

    }

}
